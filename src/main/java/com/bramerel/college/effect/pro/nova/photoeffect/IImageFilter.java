package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A filter of the Filters strip: it works on the pixel buffer of the Image it is given and
 * returns that same Image.
 */
public interface IImageFilter {
    Image process(Image image);
}
