package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

public class OldFilter {
    public static Bitmap changeToOld(Bitmap b) {
        return changeToOld(b, 0);
    }

    /**
     * Color 0 or any unlisted value applies a sepia matrix, while 1 to 7 lift chosen channels by
     * 127. The output is opaque RGB_565.
     */
    public static Bitmap changeToOld(Bitmap b, int color) {
        int w = b.getWidth();
        Bitmap srcBitmap = b;
        int h = b.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        int[] array = new int[(w * h)];
        srcBitmap.getPixels(array, 0, w, 0, 0, w, h);
        int bl = 0;
        int g = 0;
        int r = 0;
        for (int i = 0; i < h; i++) {
            for (int k = 0; k < w; k++) {
                int index = (i * w) + k;
                int x = array[index];
                // pixColor, pixR and pixG hold red, green and blue.
                int pixColor = Color.red(x);
                int pixR = Color.green(x);
                int pixG = Color.blue(x);
                switch (color) {
                    case 1:
                        r = pixColor + 127;
                        break;
                    case 2:
                        g = pixR + 127;
                        break;
                    case 3:
                        bl = pixG + 127;
                        break;
                    case 4:
                        r = pixColor + 127;
                        g = pixR + 127;
                        break;
                    case 5:
                        r = pixColor + 127;
                        bl = pixG + 127;
                        break;
                    // Falls into case 6, so all three channels are lifted.
                    case 7:
                        r = pixColor + 127;
                        // falls through
                    case 6:
                        g = pixR + 127;
                        bl = pixG + 127;
                        break;
                    default:
                        // Sepia weights. For example, pure white gives r = 344, g = 306 and b =
                        // 238 before clamping.
                        r = (int) ((0.393d * ((double) pixColor)) + (0.769d * ((double) pixR)) + (0.189d * ((double) pixG)));
                        g = (int) ((((double) pixColor) * 0.349d) + (((double) pixR) * 0.686d) + (0.168d * ((double) pixG)));
                        bl = (int) ((0.272d * ((double) pixColor)) + (0.534d * ((double) pixR)) + (0.131d * ((double) pixG)));
                        break;
                }
                // Clamps at 255 only, since every input here is non-negative. A lifted channel of
                // 200 becomes 327 and clamps to 255, so any value from 128 up saturates.
                array[index] = Color.argb(255, r > 255 ? 255 : r, g > 255 ? 255 : g, bl > 255 ? 255 : bl);
            }
        }
        bitmap.setPixels(array, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
