/*
 * Decodes the drawable on every process call and copies out its pixels. It repeats them across the
 * picture by wrapping x and y with the pattern size, and blends each pattern pixel in by its own
 * alpha.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Tiles a drawable over the picture and blends it in by half, weighted by the pattern's alpha.
 */
public class FillPatternFilter implements IImageFilter {
    private final Context context;
    private final int drawableId;

    public FillPatternFilter(Context context, int drawableId) {
        this.context = context;
        this.drawableId = drawableId;
    }

    public Image process(Image image) {
        Bitmap pattern = BitmapFactory.decodeResource(this.context.getResources(), this.drawableId);
        int pw = pattern.getWidth(), ph = pattern.getHeight();
        int[] tile = new int[pw * ph];
        pattern.getPixels(tile, 0, pw, 0, 0, pw, ph);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                // The modulo wrap tiles the pattern from the top-left corner.
                int i = y * image.width + x, p = tile[y % ph * pw + x % pw];
                // Dividing alpha by 510 caps the weight at 0.5 for opaque pattern pixels, about
                // 0.25 at alpha 128, and leaves the picture unchanged under transparent ones.
                image.colorArray[i] = Image.mix(image.colorArray[i], p, (p >>> 24) / 510f);
            }
        }
        return image;
    }
}
