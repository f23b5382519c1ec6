package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * The far half replaced by a fading mirror image of the near half.
 */
public class ReflectionFilter implements IImageFilter {
    private final boolean horizontal;

    public ReflectionFilter(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Horizontal mirrors the left half onto the right, otherwise the top half onto the bottom.
     */
    public Image process(Image image) {
        int w = image.width, h = image.height;
        int[] c = image.colorArray;
        for (int y = this.horizontal ? 0 : h / 2; y < h; y++) {
            for (int x = this.horizontal ? w / 2 : 0; x < w; x++) {
                float t = this.horizontal ? (x - w / 2f) / w : (y - h / 2f) / h;
                int src = this.horizontal ? y * w + w - 1 - x : (h - 1 - y) * w + x;
                c[y * w + x] = Image.mix(c[src], 0xFFFFFFFF, 0.3f + t);
            }
        }
        return image;
    }
}
