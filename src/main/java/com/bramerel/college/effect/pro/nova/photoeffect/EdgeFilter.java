package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Dark edge lines on white, from the luminance gradient.
 */
public class EdgeFilter implements IImageFilter {
    public Image process(Image image) {
        int[] e = edges(image);
        for (int i = 0; i < e.length; i++) {
            int v = 255 - 2 * e[i];
            image.colorArray[i] = Image.rgb(v, v, v);
        }
        return image;
    }

    /**
     * The luminance gradient of each pixel, |dx| + |dy| over its four neighbours, 0 to 510.
     */
    static int[] edges(Image image) {
        int w = image.width;
        int[] g = new int[image.colorArray.length];
        int[] e = new int[g.length];
        for (int i = 0; i < g.length; i++) {
            g[i] = Image.gray(image.colorArray[i]);
        }
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < w; x++) {
                e[y * w + x] = Math.abs(image.pixel(g, x + 1, y) - image.pixel(g, x - 1, y))
                        + Math.abs(image.pixel(g, x, y + 1) - image.pixel(g, x, y - 1));
            }
        }
        return e;
    }
}
