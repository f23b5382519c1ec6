/*
 * Sprinkles white specks over a bitmap: every pixel draws its own random threshold and turns pure
 * white when all three channels exceed it, so bright pixels whiten far more often than dark ones.
 * The result is a new RGB_565 bitmap.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

public class NewSnowFilter {
    public static final int COLOR_MAX = 255;
    public static final int COLOR_MIN = 0;

    public static Bitmap applySnowEffect(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[(width * height)];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        // Unseeded, so the speckle pattern differs on every call.
        Random random = new Random();
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width; k++) {
                int y = (i * width) + k;
                int R = Color.red(pixels[y]);
                int G = Color.green(pixels[y]);
                int B = Color.blue(pixels[y]);
                // nextInt(255) yields 0..254, so a channel at 255 always passes and a channel at 0
                // never does.
                int threshold = random.nextInt(COLOR_MAX);
                // Only the smallest channel matters: (200, 150, 100) whitens when the threshold is
                // 0..99, which is 100 of the 255 outcomes.
                if (R > threshold && G > threshold && B > threshold) {
                    pixels[y] = Color.rgb(COLOR_MAX, COLOR_MAX, COLOR_MAX);
                }
            }
        }
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mBitmap;
    }
}
