/*
 * Precomputes a 256-entry gamma table and maps every channel of every pixel through it.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A gamma curve on each channel, the exponent being gamma / 100.
 */
public class GammaFilter implements IImageFilter {
    private final double gamma;

    public GammaFilter(int gamma) {
        // 100 gives exponent 1 and leaves colours as they are; smaller values brighten and larger
        // ones darken.
        this.gamma = gamma / 100.0;
    }

    public Image process(Image image) {
        int[] lut = new int[256];
        for (int v = 0; v < 256; v++) {
            // 256 pow calls replace one per channel per pixel; gamma 50 sends 64 to round(255 *
            // sqrt(64 / 255)) = 128.
            lut[v] = (int) Math.round(255 * Math.pow(v / 255.0, this.gamma));
        }
        return image.map(c -> Image.rgb(lut[(c >> 16) & 255], lut[(c >> 8) & 255], lut[c & 255]));
    }
}
