package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A colour CRT look: every other row darkened to a scanline.
 */
public class MonitorFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            if (i / image.width % 2 == 1) {
                c[i] = Image.mix(c[i], 0xFF000000, 0.6f);
            }
        }
        return image;
    }
}
