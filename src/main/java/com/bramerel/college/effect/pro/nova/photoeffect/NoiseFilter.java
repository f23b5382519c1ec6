package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Random colour noise of up to 30 levels added to each channel.
 */
public class NoiseFilter implements IImageFilter {
    public Image process(Image image) {
        Random r = new Random();
        return image.map(c -> BrightContrastFilter.each(c, v -> v + r.nextInt(61) - 30));
    }
}
