package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A kaleidoscope: the picture around the centre cut into segments, each a mirrored pair of
 * copies of the same wedge.
 */
public class IllusionFilter implements IImageFilter {
    private final double segment;

    public IllusionFilter(int segments) {
        this.segment = 2 * Math.PI / segments;
    }

    public Image process(Image image) {
        double cx = image.width / 2.0, cy = image.height / 2.0;
        return image.displace((x, y, p) -> {
            double d = Math.hypot(x - cx, y - cy);
            double a = (Math.atan2(y - cy, x - cx) + 2 * Math.PI) % this.segment;
            a = Math.min(a, this.segment - a) - Math.PI / 2;
            p[0] = cx + d * Math.cos(a);
            p[1] = cy + d * Math.sin(a);
        });
    }
}
