/*
 * Embosses a bitmap into a relief outline. A 3x3 window slides over the image, each channel takes
 * the left column's sum minus the right column's, and 127 is added so flat areas come out
 * mid-grey. Values are clamped by getValidInterval and written to the window's centre in a new
 * RGB_565 bitmap.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Outline {
    public static final Bitmap changeToOutline(Bitmap oldBitmap) {
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        int[][] pixels = new int[3][3];
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int y = 0; y < height - 2; y++) {
            for (int x = 0; x < width - 2; x++) {
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        // The first index runs along x, so pixels[0][*] is the left column and
                        // pixels[2][*] the right one.
                        pixels[i][j] = oldBitmap.getPixel(x + i, y + j);
                    }
                }
                int Alpha = Color.alpha(pixels[1][1]);
                int Red = Color.red(pixels[0][0]) + Color.red(pixels[0][1]) + Color.red(pixels[0][2]) + (-Color.red(pixels[2][0])) + (-Color.red(pixels[2][1])) + (-Color.red(pixels[2][2]));
                int Green = (Color.green(pixels[0][0]) + Color.green(pixels[0][1])) + Color.green(pixels[0][2]) + (-Color.green(pixels[2][0])) + (-Color.green(pixels[2][1])) + (-Color.green(pixels[2][2]));
                int Blue = (Color.blue(pixels[0][0]) + Color.blue(pixels[0][1])) + Color.blue(pixels[0][2]) + (-Color.blue(pixels[2][0])) + (-Color.blue(pixels[2][1])) + (-Color.blue(pixels[2][2]));
                // Left reds of 200 and right reds of 100 give 300 + 127 = 427, clamped to 255; the
                // outer rows and columns are not written.
                newBitmap.setPixel(x + 1, y + 1, Color.argb(Alpha, getValidInterval(Red + 127), getValidInterval(Green + 127), getValidInterval(Blue + 127)));
            }
        }
        return newBitmap;
    }

    private static int getValidInterval(int A) {
        if (A < 0) {
            return 0;
        }
        return A > 255 ? 255 : A;
    }
}
