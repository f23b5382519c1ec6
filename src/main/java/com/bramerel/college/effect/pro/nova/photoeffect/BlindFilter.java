/*
 * For each pixel, takes its row (horizontal) or column (vertical) and blends it towards the colour
 * by a weight that ramps from 0 up to just under opacity across each stripe, then drops back to 0
 * at the next stripe.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Window blinds: stripes width px apart, each fading towards a colour up to opacity percent.
 */
public class BlindFilter implements IImageFilter {
    private final boolean horizontal;
    private final int width;
    private final float opacity;
    private final int color;

    public BlindFilter(boolean horizontal, int width, int opacity, int color) {
        this.horizontal = horizontal;
        this.width = width;
        // Percent to fraction, e.g. 50 becomes 0.5.
        this.opacity = opacity / 100f;
        this.color = color;
    }

    public Image process(Image image) {
        for (int i = 0; i < image.colorArray.length; i++) {
            int p = this.horizontal ? i / image.width : i % image.width;
            // The weight is opacity * (p % width) / width; with width 10 and opacity 50, row 7
            // gets 0.5 * 7 / 10 = 0.35. width must be positive, since 0 makes the int modulo throw
            // ArithmeticException.
            image.colorArray[i] = Image.mix(image.colorArray[i], this.color, this.opacity * (p % this.width) / this.width);
        }
        return image;
    }
}
