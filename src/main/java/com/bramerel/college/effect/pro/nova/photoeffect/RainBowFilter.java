/*
 * Builds a hue table indexed by x + y and mixes 35 percent of it into each pixel.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A rainbow of hues laid diagonally across the picture and blended with it.
 */
public class RainBowFilter implements IImageFilter {
    public Image process(Image image) {
        int w = image.width;
        int[] hue = new int[w + image.height];
        for (int i = 0; i < hue.length; i++) {
            double a = 2 * Math.PI * i / hue.length;
            // The channels are cosines shifted by about a third and two thirds of a turn.
            hue[i] = Image.rgb((int) (128 + 127 * Math.cos(a)), (int) (128 + 127 * Math.cos(a - 2.09)), (int) (128 + 127 * Math.cos(a - 4.19)));
        }
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            // i % w + i / w is x + y, at most w + h - 2, inside the table.
            c[i] = Image.mix(c[i], hue[i % w + i / w], 0.35f);
        }
        return image;
    }
}
