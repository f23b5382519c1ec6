package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Makes a texture for TexturerFilter: a value map of 0..1, one value a pixel, row by row.
 */
public interface ITextureGenerator {
    double[] generate(int width, int height);
}
