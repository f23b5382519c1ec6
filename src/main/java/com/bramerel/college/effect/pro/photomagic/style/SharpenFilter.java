/*
 * Sharpens a bitmap with a 3x3 kernel whose centre is 9 and whose neighbours are -1, with every
 * term scaled by weight and truncated before summing. Interior pixels are replaced in the pixel
 * array, the outer border keeps its source values, and the array fills a new RGB_565 bitmap.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

public class SharpenFilter {
    public static Bitmap changeToSharpen(Bitmap source) {
        // The kernel sums to 1, so only weight 1 leaves flat areas unchanged; at 0.3 a flat value
        // of 100 gives 270 - 8 * 30 = 30.
        return changeToSharpen(source, 0.3f);
    }

    public static Bitmap changeToSharpen(Bitmap bmp, float weight) {
        int[] array = new int[]{-1, -1, -1, -1, 9, -1, -1, -1, -1};
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int pix = width * height;
        int[] pixels = new int[pix];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int r = 0;
                int g = 0;
                int b = 0;
                int n = 0;
                for (int idx = -1; idx <= 1; idx++) {
                    for (int idy = -1; idy <= 1; idy++) {
                        int pixel = pixels[((y + idy) * width) + (x + idx)];
                        r += (int) (Color.red(pixel) * array[n] * weight);
                        g += (int) (array[n] * Color.green(pixel) * weight);
                        b += (int) (array[n] * Color.blue(pixel) * weight);
                        n++;
                    }
                }
                // Alpha is made opaque and each channel is clamped to 0..255.
                pixels[(y * width) + x] = Color.argb(255, Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
