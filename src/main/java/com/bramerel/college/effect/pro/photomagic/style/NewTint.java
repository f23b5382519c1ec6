/*
 * Shifts the hue of a bitmap by an angle in degrees. Each pixel is split into a grey level and two
 * colour-difference terms, and those terms are rotated with sine and cosine scaled by 256. Green
 * is rebuilt from the rotated pair, all channels are clamped, alpha is made opaque, and the result
 * keeps the source's config.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;

public class NewTint {
    public static final double FULL_CIRCLE_DEGREE = 360.0d;
    public static final double HALF_CIRCLE_DEGREE = 180.0d;
    public static final double PI = 3.14159d;
    public static final double RANGE = 256.0d;

    public static Bitmap applaytintImage(Bitmap bmp, int degree) {
        double theta = (degree * PI) / HALF_CIRCLE_DEGREE;
        // Scaling by 256 keeps the per-pixel maths in integers; degree 0 gives v = 0 and u = 256,
        // which leaves the terms unrotated.
        int v = (int) (Math.sin(theta) * RANGE);
        int u = (int) (Math.cos(theta) * RANGE);
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[(width * height)];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int j = 0; j < height; j++) {
            for (int k = 0; k < width; k++) {
                int i = (j * width) + k;
                int r = (pixels[i] >> 16) & 255;
                int g = (pixels[i] >> 8) & 255;
                int b = pixels[i] & 255;
                int tmp1 = ((r * 70) - (g * 59) - (b * 11)) / 100;
                int tmp2 = ((r * -30) + (g * 41) - (b * 11)) / 100;
                int tmp3 = ((r * -30) - (g * 59) + (b * 89)) / 100;
                int gray = ((r * 30) + (g * 59) + (b * 11)) / 100;
                // rotate the chroma components by the given angle
                int tmp4 = ((v * tmp3) + (u * tmp1)) / 256;
                int tmp5 = ((tmp3 * u) - (tmp1 * v)) / 256;
                // Green is recovered from the other two differences: (200, 100, 50) at degree 0
                // gives gray 124, tmp4 75, tmp5 -74, tmp6 -24, and an output of (199, 100, 50).
                int tmp6 = ((tmp4 * -51) - (tmp5 * 19)) / 100;
                int red = tmp4 + gray;
                int green = tmp6 + gray;
                int blue = gray + tmp5;
                r = red < 0 ? 0 : red > 255 ? 255 : red;
                g = green < 0 ? 0 : green > 255 ? 255 : green;
                b = blue < 0 ? 0 : blue > 255 ? 255 : blue;
                pixels[i] = ((g << 8) | ((255 << 24) | (r << 16))) | b;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, bmp.getConfig());
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
