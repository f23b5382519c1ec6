package com.bramerel.college.effect.pro.nova.photoeffect;

import com.bramerel.college.effect.pro.photomagic.style.OldFilter;

/**
 * An old sepia photo, from the style OldFilter.
 */
public class OldPhotoFilter implements IImageFilter {
    public Image process(Image image) {
        return image.setPixels(OldFilter.changeToOld(image.image));
    }
}
