package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Mirrors the left half onto the right one, or the top half onto the bottom one.
 */
public class MirrorFilter implements IImageFilter {
    private final boolean horizontal;

    public MirrorFilter(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public Image process(Image image) {
        int w = image.width, h = image.height;
        return image.displace((x, y, p) -> {
            p[0] = this.horizontal && x >= w / 2 ? w - 1 - x : x;
            p[1] = !this.horizontal && y >= h / 2 ? h - 1 - y : y;
        });
    }
}
