package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Glowing cyan edges on black, from the style NeonFilter.
 */
public class NeonFilter implements IImageFilter {
    public Image process(Image image) {
        return image.setPixels(com.bramerel.college.effect.pro.photomagic.style.NeonFilter.changeToNeon(image.image, 6));
    }
}
