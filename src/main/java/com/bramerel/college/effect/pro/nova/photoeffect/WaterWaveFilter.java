/*
 * The wave length is a fifteenth of the longer side, at least 8 px; each point is moved along its
 * ray from the centre by wave/8 × sin(2πr/wave), so by up to 2.5 px for a 300 px side.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Round water ripples spreading from the centre.
 */
public class WaterWaveFilter implements IImageFilter {
    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0;
        double wave = Math.max(8, Math.max(image.width, image.height) / 15.0);
        return image.displace((x, y, p) -> {
            // The added 1e-6 keeps r above zero, so the division by r at the centre pixel stays
            // defined.
            double dx = x - cx, dy = y - cy, r = Math.sqrt(dx * dx + dy * dy) + 1e-6;
            double s = 1 + wave / 8 * Math.sin(r * 2 * Math.PI / wave) / r;
            p[0] = cx + dx * s;
            p[1] = cy + dy * s;
        });
    }
}
