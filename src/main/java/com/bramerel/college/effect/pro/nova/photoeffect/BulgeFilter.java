package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Within the largest centred circle, pushes the middle out (amount up to 100) or pinches it in
 * (amount down to -100).
 */
public class BulgeFilter implements IImageFilter {
    private final double power;

    public BulgeFilter(int amount) {
        this.power = amount / 200.0;
    }

    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0, radius = Math.min(cx, cy);
        return image.displace((x, y, p) -> {
            double dx = x - cx, dy = y - cy, d = Math.max(1, Math.hypot(dx, dy));
            double f = d < radius ? Math.pow(d / radius, this.power) : 1;
            p[0] = cx + dx * f;
            p[1] = cy + dy * f;
        });
    }
}
