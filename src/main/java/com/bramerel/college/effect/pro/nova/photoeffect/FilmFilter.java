/*
 * Fades blacks by a lift and adds random grain per pixel in one map pass, both scaled from
 * strength.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Film grain and faded blacks; strength 0..100 sets both.
 */
public class FilmFilter implements IImageFilter {
    private final float strength;

    public FilmFilter(float strength) {
        this.strength = strength;
    }

    public Image process(Image image) {
        // Unseeded, so the grain differs on every run.
        Random random = new Random();
        // The lift raises the blacks, e.g. strength 50 gives 20.
        int lift = (int) (this.strength * 0.4f);
        return image.map(c -> {
            // One Gaussian draw per pixel, with standard deviation strength * 0.3, is added
            // equally to all three channels, so the grain has no colour; lift is included so black
            // rises to about 20.
            int grain = (int) (random.nextGaussian() * this.strength * 0.3f) + lift;
            // Each channel is first squeezed into 0..255 - lift, so with lift 20 white becomes 235
            // before grain; sums outside 0..255 are passed to Image.rgb unchanged.
            return Image.rgb(((c >> 16) & 255) * (255 - lift) / 255 + grain,
                    ((c >> 8) & 255) * (255 - lift) / 255 + grain, (c & 255) * (255 - lift) / 255 + grain);
        });
    }
}
