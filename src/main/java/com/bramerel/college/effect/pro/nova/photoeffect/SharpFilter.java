package com.bramerel.college.effect.pro.nova.photoeffect;

import com.bramerel.college.effect.pro.photomagic.style.SharpenFilter;

/**
 * Sharpens with the style SharpenFilter at weight 1.
 */
public class SharpFilter implements IImageFilter {
    public Image process(Image image) {
        return image.setPixels(SharpenFilter.changeToSharpen(image.image, 1f));
    }
}
