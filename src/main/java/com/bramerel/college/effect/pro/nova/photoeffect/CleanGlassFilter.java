package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Frosted glass: each pixel taken from a random neighbour nearby.
 */
public class CleanGlassFilter implements IImageFilter {
    public Image process(Image image) {
        Random random = new Random();
        int r = Math.max(3, Math.min(image.width, image.height) / 100);
        return image.displace((x, y, p) -> {
            p[0] = x + random.nextInt(2 * r + 1) - r;
            p[1] = y + random.nextInt(2 * r + 1) - r;
        });
    }
}
