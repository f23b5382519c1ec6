/*
 * Draws an edge map of a bitmap: each pixel is reduced to a weighted luminance, and a Sobel-style
 * gradient magnitude is taken over its 3x3 neighbourhood. That magnitude, capped at 255 by
 * truncate, picks one of 256 precomputed colours. Magnitudes up to 127 become plain grey of that
 * level, while stronger edges get the tint chosen by color. The result is a new RGB_565 bitmap,
 * and the source is only read.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

public class NeonFilter {
    public static Bitmap changeToNeon(Bitmap bmp) {
        return changeToNeon(bmp, 0);
    }

    public static Bitmap changeToNeon(Bitmap b, int color) {
        int w = b.getWidth();
        int h = b.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        int[] pix = new int[w * h];
        b.getPixels(pix, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index = (y * w) + x;
                // Forces alpha to 255 and keeps the red, green and blue bytes, which are all the
                // later passes read.
                pix[index] = (255 << 24) | (((pix[index] >> 16) & 255) << 16) | (((pix[index] >> 8) & 255) << 8) | (pix[index] & 255);
            }
        }
        boolean[][] bw = null;
        // Entry 255 - i holds the colour for level i, so indexing below with 255 minus the
        // magnitude returns the colour for that magnitude.
        Paint[] styleRGB = new Paint[256];
        for (int i = 255; i >= 0; i--) {
            int r;
            int g;
            int bl;
            Paint mPaint = new Paint();
            // Only levels above 127 are tinted: at level 200, color 1 gives (200, 55, 55) and
            // color 7 gives (55, 55, 55).
            if (i > 127) {
                switch (color) {
                    case 1:
                        r = i;
                        bl = 255 - i;
                        g = bl;
                        break;
                    case 2:
                        g = i;
                        bl = 255 - i;
                        r = bl;
                        break;
                    case 3:
                        bl = i;
                        g = 255 - i;
                        r = g;
                        break;
                    case 4:
                        r = i;
                        g = i;
                        bl = 255 - i;
                        break;
                    case 5:
                        r = i;
                        g = 255 - i;
                        bl = i;
                        break;
                    case 6:
                        g = i;
                        bl = i;
                        r = 255 - i;
                        break;
                    case 7:
                        g = 255 - i;
                        bl = 255 - i;
                        r = 255 - i;
                        break;
                    default:
                        g = i;
                        bl = i;
                        r = i;
                        break;
                }
            } else {
                r = i;
                g = i;
                bl = i;
            }
            mPaint.setColor(Color.rgb(r, g, bl));
            styleRGB[255 - i] = mPaint;
        }
        int[][] pixels = new int[w][h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (bw == null || bw[x][y]) {
                    // Stored as [x][y] for the gradient pass; with weights 0.299, 0.58 and 0.11 a
                    // white pixel yields 252, not 255.
                    pixels[x][y] = luminance((pix[(y * w) + x] & 16711680) >>> 16, (pix[(y * w) + x] & 65280) >>> 8, pix[(y * w) + x] & 255);
                }
            }
        }
        // Stays one pixel inside every edge so each 3x3 read is in bounds; the outer border of bmp
        // is not written.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                if (bw == null || bw[x][y]) {
                    // Sobel gradients over the 3x3 luminance neighbourhood
                    int gx = -pixels[x - 1][y - 1] + pixels[x - 1][y + 1] - (pixels[x][y - 1] * 2) + (pixels[x][y + 1] * 2) - pixels[x + 1][y - 1] + pixels[x + 1][y + 1];
                    int gy = pixels[x - 1][y - 1] + (pixels[x - 1][y] * 2) + pixels[x - 1][y + 1] - pixels[x + 1][y - 1] - (pixels[x + 1][y] * 2) - pixels[x + 1][y + 1];
                    // A luminance step of 100 between the rows above and below gives gx = 4 * 100
                    // = 400, capped to 255, which selects the fully tinted colour.
                    bmp.setPixel(x, y, styleRGB[255 - truncate(Math.abs(gx) + Math.abs(gy))].getColor());
                }
            }
        }
        return bmp;
    }

    private static int luminance(int r, int g, int b) {
        return (int) ((r * 0.299d) + (g * 0.58d) + (b * 0.11d));
    }

    private static int truncate(int n) {
        if (n < 0) {
            return 0;
        }
        return n > 255 ? 255 : n;
    }
}
