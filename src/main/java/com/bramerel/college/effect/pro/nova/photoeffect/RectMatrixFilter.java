package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A grid of wide rectangles, each its average colour, with dark gaps.
 */
public class RectMatrixFilter implements IImageFilter {
    public Image process(Image image) {
        int s = Math.max(4, Math.max(image.width, image.height) / 30);
        return MosaicFilter.tiles(image, 2 * s, s, Math.max(1, s / 5), 0xFF101010);
    }
}
