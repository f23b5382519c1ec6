package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A lens flare: a bright glow with a ring near the upper left, and coloured halos on the line
 * from it through the centre, added to the picture.
 */
public class LensFlareFilter implements IImageFilter {
    /** Each halo: place on the line (0 the light, 1 the centre), radius, red, green, blue. */
    private static final double[][] HALOS = {{0.5, 0.03, 255, 160, 60}, {1.3, 0.08, 90, 255, 120},
            {1.7, 0.05, 80, 140, 255}, {2.1, 0.12, 200, 90, 255}};

    public Image process(Image image) {
        double s = Math.min(image.width, image.height), lx = image.width * 0.3, ly = image.height * 0.3;
        double vx = image.width / 2.0 - lx, vy = image.height / 2.0 - ly;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                double d = Math.hypot(x - lx, y - ly) / s, g = 0.05 / (d + 0.05);
                g = g * g + 0.4 * Math.exp(-Math.pow((d - 0.15) / 0.01, 2));
                double r = 255 * g, gr = 235 * g, b = 200 * g;
                for (double[] h : HALOS) {
                    double e = Math.hypot(x - lx - vx * h[0], y - ly - vy * h[0]) / s / h[1];
                    double a = e < 1 ? 0.1 + 0.2 * e * e : 0;
                    r += h[2] * a;
                    gr += h[3] * a;
                    b += h[4] * a;
                }
                int i = y * image.width + x, c = image.colorArray[i];
                image.colorArray[i] = Image.rgb(((c >> 16) & 255) + (int) r, ((c >> 8) & 255) + (int) gr, (c & 255) + (int) b);
            }
        }
        return image;
    }
}
