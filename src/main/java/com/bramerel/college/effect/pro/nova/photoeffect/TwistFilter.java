package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A swirl inside a circle of radius percent of half the shorter side: each ring turned by
 * about angle degrees halfway out, more towards the centre and none at the rim.
 */
public class TwistFilter implements IImageFilter {
    private final double angle;
    private final int radius;

    public TwistFilter(int angle, int radius) {
        this.angle = Math.toRadians(angle);
        this.radius = radius;
    }

    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0, r = Math.min(cx, cy) * this.radius / 100;
        return image.displace((x, y, p) -> {
            double dx = x - cx, dy = y - cy, d = Math.hypot(dx, dy);
            double a = d < r ? this.angle * (r - d) / (d + r / 10) : 0;
            double cos = Math.cos(a), sin = Math.sin(a);
            p[0] = cx + dx * cos - dy * sin;
            p[1] = cy + dx * sin + dy * cos;
        });
    }
}
