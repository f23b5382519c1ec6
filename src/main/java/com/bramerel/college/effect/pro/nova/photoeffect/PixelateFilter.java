package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Square blocks, each filled with its average colour.
 */
public class PixelateFilter implements IImageFilter {
    public Image process(Image image) {
        int s = Math.max(3, Math.max(image.width, image.height) / 50);
        return MosaicFilter.tiles(image, s, s, 0, 0);
    }
}
