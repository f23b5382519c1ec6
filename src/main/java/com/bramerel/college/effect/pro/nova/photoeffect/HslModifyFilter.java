package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Turns the hue by some degrees. Each pixel keeps its largest and smallest channel, so its
 * saturation and lightness stay as they were.
 */
public class HslModifyFilter implements IImageFilter {
    private static final int[] R = {0, 3, 2, 2, 1, 0};
    private static final int[] G = {1, 0, 0, 3, 2, 2};
    private static final int[] B = {2, 2, 1, 0, 0, 3};
    private final float turn;

    public HslModifyFilter(float hueDegrees) {
        this.turn = hueDegrees / 60f;
    }

    public Image process(Image image) {
        return image.map(c -> {
            int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b)), d = max - min;
            if (d == 0) {
                return c;
            }
            float h = (max == r ? (float) (g - b) / d : max == g ? 2f + (float) (b - r) / d : 4f + (float) (r - g) / d) + this.turn;
            h = (h % 6 + 6) % 6;
            int s = (int) h;
            float f = h - s;
            int[] v = {max, (int) (min + d * f), min, (int) (max - d * f)};
            return Image.rgb(v[R[s]], v[G[s]], v[B[s]]);
        });
    }
}
