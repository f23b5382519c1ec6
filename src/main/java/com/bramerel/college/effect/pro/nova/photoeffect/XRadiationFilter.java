package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * An X-ray look: inverted grey in a cold blue tone.
 */
public class XRadiationFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> {
            int v = 255 - Image.gray(c);
            return Image.rgb(v * 3 / 4, v * 7 / 8, v + 25);
        });
    }
}
