package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Saturation raised: each colour pushed away from its grey by 60 percent.
 */
public class SaturationModifyFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> {
            int g = Image.gray(c);
            return Image.mix(Image.rgb(g, g, g), c, 1.6f);
        });
    }
}
