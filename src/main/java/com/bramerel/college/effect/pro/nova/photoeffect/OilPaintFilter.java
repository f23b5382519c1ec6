/*
 * Runs OilFilter.changeToOil on the source bitmap and loads its pixels into the buffer, replacing
 * what was there.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import com.bramerel.college.effect.pro.photomagic.style.OilFilter;

/**
 * Oil-paint scatter, from the style OilFilter.
 */
public class OilPaintFilter implements IImageFilter {
    public Image process(Image image) {
        return image.setPixels(OilFilter.changeToOil(image.image));
    }
}
