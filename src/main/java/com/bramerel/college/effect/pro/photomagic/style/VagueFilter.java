package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Blurs by averaging each channel over the four neighbouring pixels, repeated factor times.
 */
public class VagueFilter {

    public static Bitmap changeToVague(Bitmap pBitmap) {
        return changeToVague(pBitmap,10);
    }

    public static Bitmap changeToVague(Bitmap pBitmap,int factor) {
        int width = pBitmap.getWidth();
        int height = pBitmap.getHeight();

        Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        int[] pix = new int[width * height];
        int[] RGB = new int[width * height * 3];
        int[] preR = new int[width * height * 3];

        pBitmap.getPixels(pix, 0, width, 0, 0, width, height);

        //Translate two-dimensional image data of integer data into one-dimensional RGB data,
        // taking out the values of red, green and blue respectively, A screen color taking 3 unit values
        for(int k =1;k<=factor;k++) {
            // Each pass starts from the previous pass's result; a factor of 0 or less returns the
            // input colours.
            for (int i = 0; i < pix.length; i++) {
                RGB[i * 3 + 0] = Color.red(pix[i]);     // 取得其红色分量 0-255
                RGB[i * 3 + 1] = Color.green(pix[i]);   // 取得其绿色分量 0-255
                RGB[i * 3 + 2] = Color.blue(pix[i]);    // 取得其蓝色分量 0-255
            }
            // calculating for each image point of the mean, blur image
            // Entries the loop below does not reach (the edge rows) keep this pass's colours.
            System.arraycopy(RGB, 0, preR, 0, RGB.length);
            int R = (width * 3) + 3;
            // R starts one row and one pixel in; each step moves one channel, so ±3 is the same
            // channel left or right and ±width*3 is up or down.
            for (int i = 0; i < height - 3; i++) {
                for (int j = 0; j < width * 3; j++) {
                    R++;
                    // Integer division truncates before rounding; a sum of 10 gives 2.
                    preR[R] = Math.round((
                            RGB[R - width*3] + RGB[R - 3] + RGB[R + 3]
                                    + RGB[R + width*3]
                    ) / 4);
                }
            }
            //Integer 24-bit color
            for (int i = 0; i < pix.length; i++) {
                pix[i] = Color.rgb(preR[i * 3 + 0], preR[i * 3 + 1], preR[i * 3 + 2]);
            }
        }

        outBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return outBitmap;
    }
}
