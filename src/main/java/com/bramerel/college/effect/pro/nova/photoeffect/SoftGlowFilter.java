/*
 * Blurs a copy of the buffer, adjusts it, and screens it over each pixel.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A blurred copy, with its brightness and contrast raised, screened over the picture.
 */
public class SoftGlowFilter implements IImageFilter {
    private final int radius;
    private final float brightness;
    private final float contrast;

    public SoftGlowFilter(int radius, float brightness, float contrast) {
        this.radius = radius;
        this.brightness = brightness;
        this.contrast = contrast;
    }

    public Image process(Image image) {
        int[] glow = image.blur(image.colorArray, this.radius);
        for (int i = 0; i < glow.length; i++) {
            int a = image.colorArray[i], out = 0xFF000000;
            for (int s = 0; s < 24; s += 8) {
                // Contrast scales the distance from 128 by 1 + contrast; brightness adds that
                // fraction of 255.
                int g = Image.clamp((int) ((((glow[i] >> s) & 255) - 128) * (1 + this.contrast) + 128 + 255 * this.brightness));
                // Screen blend, never darker than the picture: a 100 with g 128 gives 255 - 155 *
                // 127 / 255 = 178.
                out |= (255 - (255 - ((a >> s) & 255)) * (255 - g) / 255) << s;
            }
            image.colorArray[i] = out;
        }
        return image;
    }
}
