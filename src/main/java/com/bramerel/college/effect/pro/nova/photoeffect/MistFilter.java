package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Fog: pixels scattered a little and pulled towards white.
 */
public class MistFilter implements IImageFilter {
    public Image process(Image image) {
        Random r = new Random();
        image.displace((x, y, p) -> {
            p[0] = x + r.nextInt(7) - 3;
            p[1] = y + r.nextInt(7) - 3;
        });
        return image.map(c -> Image.mix(c, 0xFFF0F0F0, 0.45f));
    }
}
