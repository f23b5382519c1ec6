package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Grey picture from the luminance of each pixel.
 */
public class BlackWhiteFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> {
            int g = Image.gray(c);
            return Image.rgb(g, g, g);
        });
    }
}
