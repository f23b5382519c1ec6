package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Embossed grey relief, from the style ReliefFilter.
 */
public class ReliefFilter implements IImageFilter {
    public Image process(Image image) {
        return image.setPixels(com.bramerel.college.effect.pro.photomagic.style.ReliefFilter.changeToRelief(image.image));
    }
}
