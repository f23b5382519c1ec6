package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Turns each colour channel into its opposite, 255 - c; alpha is kept.
 */
public class InvertFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> c ^ 0x00FFFFFF);
    }
}
