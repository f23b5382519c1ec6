/*
 * Maps each buffer pixel to a noisy green grey.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Night vision: brightened green monochrome with random noise.
 */
public class NightVisionFilter implements IImageFilter {
    public Image process(Image image) {
        Random r = new Random();
        return image.map(c -> {
            // Grey is raised by half plus 20, then moved by a random -20 to 20; red and blue are a
            // fifth of green, and rgb clamps.
            int v = Image.gray(c) * 3 / 2 + 20 + r.nextInt(41) - 20;
            return Image.rgb(v / 5, v, v / 5);
        });
    }
}
