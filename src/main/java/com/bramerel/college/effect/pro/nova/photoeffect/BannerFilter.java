package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Bands across the picture, alternately lightened and darkened.
 */
public class BannerFilter implements IImageFilter {
    private final int count;
    private final boolean horizontal;

    public BannerFilter(int count, boolean horizontal) {
        this.count = count;
        this.horizontal = horizontal;
    }

    /**
     * Horizontal bands follow each other downwards, vertical ones rightwards.
     */
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            int band = this.horizontal ? i / image.width * this.count / image.height : i % image.width * this.count / image.width;
            c[i] = Image.mix(c[i], band % 2 == 0 ? 0xFFFFFFFF : 0xFF000000, 0.3f);
        }
        return image;
    }
}
