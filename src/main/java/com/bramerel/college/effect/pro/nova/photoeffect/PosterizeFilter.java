/*
 * Builds a 256-entry table once and looks up each channel through it.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Cuts each channel to a number of even steps.
 */
public class PosterizeFilter implements IImageFilter {
    private final int levels;

    public PosterizeFilter(int levels) {
        this.levels = levels;
    }

    public Image process(Image image) {
        int[] lut = new int[256];
        int n = this.levels - 1;
        for (int v = 0; v < 256; v++) {
            // Levels 4: v = 100 gives (300 + 127) / 255 = 1, then 255 / 3 = 85; levels must be at
            // least 2.
            lut[v] = (v * n + 127) / 255 * 255 / n;
        }
        return image.map(c -> Image.rgb(lut[(c >> 16) & 255], lut[(c >> 8) & 255], lut[c & 255]));
    }
}
