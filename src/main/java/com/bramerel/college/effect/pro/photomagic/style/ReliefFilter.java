/*
 * Produces a grey relief by subtracting from each pixel the pixel two steps earlier in scan order,
 * offsetting the result by dif and clamping it. All colour is then removed with a zero-saturation
 * filter.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ReliefFilter {
    public static Bitmap changeToRelief(Bitmap bmp) {
        return changeToRelief(bmp, 0);
    }

    /**
     * Takes the difference of each channel against the same channel of an earlier pixel, shifts
     * it by dif, keeps it within 0..255, then desaturates the result.
     */
    public static Bitmap changeToRelief(Bitmap b, int dif) {
        int w = b.getWidth();
        int h = b.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        // The scan goes column by column, top to bottom; r trails colorAfter by two pixels,
        // starting at 0 for the first pixel and at pixel (0, 0) for the second.
        int colorBefore = b.getPixel(0, 0);
        int r = 0;
        for (int i = 0; i < w; i++) {
            for (int k = 0; k < h; k++) {
                int colorAfter = b.getPixel(i, k);
                // With the default dif of 0, a pixel darker than the one it is compared with
                // clamps to 0, so only rises in brightness show.
                bmp.setPixel(i, k, Color.argb(Color.alpha(colorAfter), Math.min(255, Math.max(0, (Color.red(colorAfter) - Color.red(r)) + dif)), Math.min(255, Math.max(0, (Color.green(colorAfter) - Color.green(r)) + dif)), Math.min(255, Math.max(0, (Color.blue(colorAfter) - Color.blue(r)) + dif))));
                r = colorBefore;
                colorBefore = colorAfter;
            }
        }
        Canvas c = new Canvas(bmp);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        c.drawBitmap(bmp, 0.0f, 0.0f, paint);
        return bmp;
    }
}
