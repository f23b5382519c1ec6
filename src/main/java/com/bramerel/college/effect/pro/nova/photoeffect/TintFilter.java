package com.bramerel.college.effect.pro.nova.photoeffect;

import com.bramerel.college.effect.pro.photomagic.style.NewTint;

/**
 * Colours turned 60 degrees around the grey axis, from the style NewTint.
 */
public class TintFilter implements IImageFilter {
    public Image process(Image image) {
        return image.setPixels(NewTint.applaytintImage(image.image, 60));
    }
}
