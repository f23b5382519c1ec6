/*
 * Paints light mortar over any pixel on the horizontal course lines or the staggered vertical
 * joints of a brick grid sized from the picture.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * The mortar lines of a brick wall laid over the picture.
 */
public class BrickFilter implements IImageFilter {
    public Image process(Image image) {
        // Brick height h is a 25th of the longer side, at least 6 px, and mortar m is a tenth of
        // h, at least 2 px; a 1000 px side gives h 40 and m 4.
        int h = Math.max(6, Math.max(image.width, image.height) / 25), m = Math.max(2, h / 10);
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            int x = i % image.width, y = i / image.width;
            // Bricks are 2h wide, and odd courses shift the joints by h, which staggers them.
            if (y % h < m || (x + (y / h % 2) * h) % (2 * h) < m) {
                c[i] = Image.mix(c[i], 0xFFC8C0B0, 0.8f);
            }
        }
        return image;
    }
}
