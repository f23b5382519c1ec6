/*
 * Keeps only the red channel and fades the image: a colour matrix scales red by 1, green and blue
 * by 0 and alpha by 0.7, and is applied by drawing a mutable ARGB_8888 copy onto itself.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Red {
    public static final Bitmap changeToRed(Bitmap bitmap) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setScale(1.0f, 0.0f, 0.0f, 0.7f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        Bitmap bitmap_yuantu = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrixColorFilter);
        new Canvas(bitmap_yuantu).drawBitmap(bitmap_yuantu, 0.0f, 0.0f, paint);
        return bitmap_yuantu;
    }
}
