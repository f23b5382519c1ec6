/*
 * Smears a bitmap by copying into each pixel a source pixel shifted diagonally by a random 0..3,
 * into a new RGB_565 bitmap.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;

import java.util.Random;

public class OilFilter {
    public static Bitmap changeToOil(Bitmap b) {
        int w = b.getWidth();
        int h = b.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Random random = new Random();
        // Here y runs over the width; stopping at w - 4 and h - 4 keeps the shifted read within w
        // - 1 and h - 1.
        for (int y = w - 4; y > 1; y--) {
            for (int x = h - 4; x > 1; x--) {
                int i = random.nextInt(100000000) % 4;
                bmp.setPixel(y, x, b.getPixel(y + i, x + i));
            }
        }
        return bmp;
    }
}
