package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Greys the picture and tones it with a colour laid on in overlay; tone 0..255 is the strength.
 */
public class ColorToneFilter implements IImageFilter {
    private final int color;
    private final float tone;

    public ColorToneFilter(int color, int tone) {
        this.color = color;
        this.tone = tone / 255f;
    }

    public Image process(Image image) {
        return image.map(c -> {
            int g = Image.gray(c), grey = Image.rgb(g, g, g);
            return Image.mix(grey, overlay(grey, this.color), this.tone);
        });
    }

    /**
     * The overlay blend of colour b on colour a, channel by channel.
     */
    static int overlay(int a, int b) {
        int out = 0xFF000000;
        for (int s = 0; s < 24; s += 8) {
            int x = (a >> s) & 255, y = (b >> s) & 255;
            out |= (x < 128 ? 2 * x * y / 255 : 255 - 2 * (255 - x) * (255 - y) / 255) << s;
        }
        return out;
    }
}
