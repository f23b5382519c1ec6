/*
 * Changes the colour array in place: each channel is lifted and narrowed, red to 60..251, green to
 * 45..215 and blue to 35..162, then mixed with dark brown by (edge − 0.6) × 0.6, about 0.49 in the
 * corners.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Faded warm colours, low contrast and softly darkened corners.
 */
public class VintageFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            int p = c[i];
            p = Image.rgb(60 + ((p >> 16) & 255) * 3 / 4, 45 + ((p >> 8) & 255) * 2 / 3, 35 + (p & 255) / 2);
            c[i] = Image.mix(p, 0xFF281808, Math.max(0f, VignetteFilter.edge(image, i) - 0.6f) * 0.6f);
        }
        return image;
    }
}
