/*
 * Blurs the whole picture once, then blends each pixel from sharp to blurred by its distance from
 * the centre.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Keeps the centre sharp and blurs more and more towards the edges.
 */
public class FocusFilter implements IImageFilter {
    public Image process(Image image) {
        // The blur radius is a 60th of the shorter side, at least 2 px, and is taken from the
        // colours before any blending.
        int[] blur = image.blur(image.colorArray, Math.max(2, Math.min(image.width, image.height) / 60));
        double cx = image.width / 2.0, cy = image.height / 2.0, r = Math.hypot(cx, cy);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                // d is 0 at the centre and 1 at the corners, since r is half the diagonal.
                double d = Math.hypot(x - cx, y - cy) / r;
                int i = y * image.width + x;
                // The weight is 2 * d * d, e.g. 0.5 at d 0.5, with full blur from about d 0.71
                // outwards.
                image.colorArray[i] = Image.mix(image.colorArray[i], blur[i], (float) Math.min(1, 2 * d * d));
            }
        }
        return image;
    }
}
