/*
 * Rewrites each buffer pixel from its own channels: contrast first, then saturation, then a
 * darkening by distance from the centre.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A lomo look: stronger contrast and colour, and dark corners.
 */
public class LomoFilter implements IImageFilter {
    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0, r = Math.hypot(cx, cy);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                // d runs from 0 at the centre to 1 at the corners, so f falls from 1 to 0.2.
                double d = Math.hypot(x - cx, y - cy) / r, f = 1 - 0.8 * d * d;
                int i = y * image.width + x, c = image.colorArray[i], out = 0xFF000000;
                double g = (Image.gray(c) - 128) * 1.4 + 128;
                for (int s = 0; s < 24; s += 8) {
                    double v = (((c >> s) & 255) - 128) * 1.4 + 128;
                    // Each channel is pushed 1.3 times as far from the contrasted grey, then
                    // scaled by f.
                    out |= Image.clamp((int) ((g + (v - g) * 1.3) * f)) << s;
                }
                image.colorArray[i] = out;
            }
        }
        return image;
    }
}
