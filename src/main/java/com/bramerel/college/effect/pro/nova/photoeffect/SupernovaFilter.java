/*
 * Builds spoke strengths once in the constructor, then adds glow and core to each buffer pixel by
 * its distance and angle from the centre.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * A star of a colour at the centre: a white core of the given radius and spokes of random
 * strength around it, added to the picture.
 */
public class SupernovaFilter implements IImageFilter {
    private final int color;
    private final int radius;
    private final double[] spokes;

    public SupernovaFilter(int color, int radius, int spokes) {
        this.color = color;
        this.radius = radius;
        // The extra slot repeats spoke 0 so interpolation closes the circle; the seed is the spoke
        // count, so equal counts give equal stars, and at least one spoke is needed.
        this.spokes = new double[spokes + 1];
        Random random = new Random(spokes);
        for (int i = 0; i < spokes; i++) {
            this.spokes[i] = Math.pow(random.nextDouble(), 3);
        }
        this.spokes[spokes] = this.spokes[0];
    }

    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0;
        int n = this.spokes.length - 1;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                // d is distance in radius units; the 0.001 keeps the centre from dividing by zero.
                double d = Math.hypot(x - cx, y - cy) / this.radius + 0.001;
                double t = (Math.atan2(y - cy, x - cx) / (2 * Math.PI) + 0.5) * n;
                // atan2 can return pi, making t equal n, so k is held at n - 1.
                int k = Math.min((int) t, n - 1);
                double ray = this.spokes[k] + (this.spokes[k + 1] - this.spokes[k]) * (t - k);
                // Core is 1 out to half the radius, then 1 / (4d²), so 0.25 at the radius.
                double glow = Math.min(1, (0.3 + 2 * ray) / d), core = Math.min(1, 1 / (d * d * 4));
                int i = y * image.width + x, c = image.colorArray[i];
                image.colorArray[i] = Image.rgb((int) (((c >> 16) & 255) + ((this.color >> 16) & 255) * glow + 255 * core),
                        (int) (((c >> 8) & 255) + ((this.color >> 8) & 255) * glow + 255 * core),
                        (int) ((c & 255) + (this.color & 255) * glow + 255 * core));
            }
        }
        return image;
    }
}
