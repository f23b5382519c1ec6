/*
 * Resamples the buffer through Image.displace.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Barrel (fish-eye) distortion: the centre swells, the corners stay.
 */
public class RadialDistortionFilter implements IImageFilter {
    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0, rr = cx * cx + cy * cy;
        return image.displace((x, y, p) -> {
            // s grows from 0.6 at the centre to 1 at the corners, so the middle reads nearer
            // points and is enlarged.
            double dx = x - cx, dy = y - cy, s = 0.6 + 0.4 * (dx * dx + dy * dy) / rr;
            p[0] = cx + dx * s;
            p[1] = cy + dy * s;
        });
    }
}
