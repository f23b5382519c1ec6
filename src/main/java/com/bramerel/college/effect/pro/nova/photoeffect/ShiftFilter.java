/*
 * Resamples through Image.displace, each row read from an offset drawn once per call.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Moves each row sideways at random by up to amount px.
 */
public class ShiftFilter implements IImageFilter {
    private final int amount;

    public ShiftFilter(int amount) {
        this.amount = amount;
    }

    public Image process(Image image) {
        Random random = new Random();
        int[] shift = new int[image.height];
        for (int y = 0; y < shift.length; y++) {
            // Offsets run from -amount to amount; amount 0 moves nothing, and reads past an edge
            // repeat its pixel through Image.pixel.
            shift[y] = random.nextInt(2 * this.amount + 1) - this.amount;
        }
        return image.displace((x, y, p) -> {
            p[0] = x + shift[y];
            p[1] = y;
        });
    }
}
