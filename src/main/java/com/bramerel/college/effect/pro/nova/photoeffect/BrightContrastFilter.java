package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.function.IntUnaryOperator;

/**
 * Brightness raised by 20 and contrast by 30 percent.
 */
public class BrightContrastFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> each(c, v -> (v - 128) * 13 / 10 + 148));
    }

    /**
     * The colour with f applied to each of its channels.
     */
    static int each(int c, IntUnaryOperator f) {
        return Image.rgb(f.applyAsInt((c >> 16) & 255), f.applyAsInt((c >> 8) & 255), f.applyAsInt(c & 255));
    }
}
