package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A grey surveillance screen: raised contrast and dark scanlines on every third row.
 */
public class BigBrotherFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            int g = (Image.gray(c[i]) - 128) * 5 / 4 + 128;
            if (i / image.width % 3 == 0) {
                g /= 2;
            }
            c[i] = Image.rgb(g, g, g);
        }
        return image;
    }
}
