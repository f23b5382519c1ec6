/*
 * Replaces each pixel by its grey plus 40, 18 and -20 per channel; rgb clamps each.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Brown-toned monochrome.
 */
public class SepiaFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> {
            int g = Image.gray(c);
            return Image.rgb(g + 40, g + 18, g - 20);
        });
    }
}
