/*
 * Blends each pixel within a band of 15 percent of the shorter side towards the colour, more
 * strongly near the nearest edge.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A soft border of a colour, strongest at the edges and fading inwards.
 */
public class PaintBorderFilter implements IImageFilter {
    private final int color;

    public PaintBorderFilter(int color) {
        this.color = color;
    }

    public Image process(Image image) {
        float band = Math.min(image.width, image.height) * 0.15f;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                // On a 200 by 100 image band is 15, so x = 3 gives t 0.8 and a blend weight of
                // 0.64.
                float t = 1 - Math.min(Math.min(x, y), Math.min(image.width - 1 - x, image.height - 1 - y)) / band;
                int i = y * image.width + x;
                if (t > 0) {
                    image.colorArray[i] = Image.mix(image.colorArray[i], this.color, t * t);
                }
            }
        }
        return image;
    }
}
