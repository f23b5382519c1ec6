/*
 * Turns a bitmap into a pencil-like sketch. A 3x3 window slides over the image, and each channel
 * takes the centre times Contrast minus the four corner pixels, adds Brightness and is clamped to
 * 0..255. The value is written to the window's centre in a new bitmap of the source's config, with
 * alpha taken from that centre. The outer rows and columns are not written.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Sketch {
    public static final Bitmap changeToSketch(Bitmap oldBitmap) {
        // With Contrast 5 and Brightness 110, a flat area of value v yields 5v - 4v + 110 = v +
        // 110, so 100 becomes 210 and anything from 146 up becomes 255.
        return changeToSketch(oldBitmap, 5, 110);
    }

    public static final Bitmap changeToSketch(Bitmap oldBitmap, int Contrast, int Brightness) {
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        int[][] p = new int[3][3];
        Bitmap newBitmap = Bitmap.createBitmap(width, height, oldBitmap.getConfig());
        for (int y = 0; y < height - 2; y++) {
            for (int x = 0; x < width - 2; x++) {
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        // The first index follows x, so p[0][0] and p[0][2] are the left corners
                        // and p[2][0] and p[2][2] the right corners.
                        p[i][j] = oldBitmap.getPixel(i + x, j + y);
                    }
                }
                int Alpha = Color.alpha(p[1][1]);
                int Red = ((Color.red(p[1][1]) * Contrast) - Color.red(p[0][0])) - Color.red(p[0][2]);
                int Red2 = (Red - Color.red(p[2][0])) - Color.red(p[2][2]);
                int Green = ((Color.green(p[1][1]) * Contrast) - Color.green(p[0][0])) - Color.green(p[0][2]);
                int Green2 = (Green - Color.green(p[2][0])) - Color.green(p[2][2]);
                int Blue = ((Color.blue(p[1][1]) * Contrast) - Color.blue(p[0][0])) - Color.blue(p[0][2]);
                int Blue2 = (Blue - Color.blue(p[2][0])) - Color.blue(p[2][2]);
                if (Red2 + Brightness < 0) {
                    Red2 = 0;
                } else if (Red2 + Brightness > 255) {
                    Red2 = 255;
                } else {
                    Red2 += Brightness;
                }
                if (Green2 + Brightness < 0) {
                    Green2 = 0;
                } else if (Green2 + Brightness > 255) {
                    Green2 = 255;
                } else {
                    Green2 += Brightness;
                }
                if (Blue2 + Brightness < 0) {
                    Blue2 = 0;
                } else if (Blue2 + Brightness > 255) {
                    Blue2 = 255;
                } else {
                    Blue2 += Brightness;
                }
                newBitmap.setPixel(x + 1, y + 1, Color.argb(Alpha, Red2, Green2, Blue2));
            }
        }
        return newBitmap;
    }
}
