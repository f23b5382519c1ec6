/*
 * Gives a bitmap an aged or tinted look. color 0, and any value outside 1..7, applies a sepia
 * weighting of all three channels, while 1 to 7 add 127 to a chosen set of channels. Each channel
 * is capped at 255, alpha is made opaque, and the pixels go into a new RGB_565 bitmap.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

public class OldFilter {
    public static Bitmap changeToOld(Bitmap b) {
        return changeToOld(b, 0);
    }

    public static Bitmap changeToOld(Bitmap b, int color) {
        int w = b.getWidth();
        int h = b.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        int[] array = new int[(w * h)];
        b.getPixels(array, 0, w, 0, 0, w, h);
        int bl = 0;
        int g = 0;
        int r = 0;
        for (int i = 0; i < h; i++) {
            for (int k = 0; k < w; k++) {
                int index = (i * w) + k;
                int x = array[index];
                int pixR = Color.red(x);
                int pixG = Color.green(x);
                int pixB = Color.blue(x);
                // Cases 1, 2 and 3 lift red, green or blue alone, 4 lifts red and green, 5 red and
                // blue, 6 green and blue, and 7 all three by falling into 6.
                switch (color) {
                    case 1:
                        r = pixR + 127;
                        break;
                    case 2:
                        g = pixG + 127;
                        break;
                    case 3:
                        bl = pixB + 127;
                        break;
                    case 4:
                        r = pixR + 127;
                        g = pixG + 127;
                        break;
                    case 5:
                        r = pixR + 127;
                        bl = pixB + 127;
                        break;
                    case 7:
                        r = pixR + 127;
                        // falls through
                    case 6:
                        g = pixG + 127;
                        bl = pixB + 127;
                        break;
                    default:
                        // Grey (100, 100, 100) becomes (135, 120, 93); white reaches about 344 in
                        // red and is capped to 255 below.
                        r = (int) ((0.393d * pixR) + (0.769d * pixG) + (0.189d * pixB));
                        g = (int) ((pixR * 0.349d) + (pixG * 0.686d) + (0.168d * pixB));
                        bl = (int) ((0.272d * pixR) + (0.534d * pixG) + (0.131d * pixB));
                        break;
                }
                // Only the upper bound is checked because every input channel and every weight is
                // non-negative.
                array[index] = Color.argb(255, r > 255 ? 255 : r, g > 255 ? 255 : g, bl > 255 ? 255 : bl);
            }
        }
        bitmap.setPixels(array, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
