package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Black or white, by luminance against 128.
 */
public class ThresholdFilter implements IImageFilter {
    public Image process(Image image) {
        return image.map(c -> Image.gray(c) < 128 ? 0xFF000000 : 0xFFFFFFFF);
    }
}
