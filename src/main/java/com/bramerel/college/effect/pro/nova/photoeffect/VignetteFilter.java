package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Darker towards the corners.
 */
public class VignetteFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            c[i] = Image.mix(c[i], 0xFF000000, Math.max(0f, edge(image, i) - 0.45f) * 0.85f);
        }
        return image;
    }

    /**
     * How far pixel i lies from the centre: 0 there, 1 at the middle of each side, 1.41 at the
     * corners.
     */
    static float edge(Image image, int i) {
        float dx = (i % image.width) * 2f / image.width - 1;
        float dy = (i / image.width) * 2f / image.height - 1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
