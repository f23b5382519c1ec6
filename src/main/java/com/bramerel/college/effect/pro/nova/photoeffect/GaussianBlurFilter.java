package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Gaussian blur, its radius growing with the picture.
 */
public class GaussianBlurFilter implements IImageFilter {
    public Image process(Image image) {
        image.colorArray = image.blur(image.colorArray, Math.max(2, Math.max(image.width, image.height) / 150));
        return image;
    }
}
