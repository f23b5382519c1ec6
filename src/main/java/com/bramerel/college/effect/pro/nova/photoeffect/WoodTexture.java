/*
 * Fills a width×height map with values 0..1: the sine of the noise-shifted distance from (0.3,
 * 0.2) gives twelve rings per map width.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Wood: growth rings around a point, made uneven by noise.
 */
public class WoodTexture implements ITextureGenerator {
    public double[] generate(int width, int height) {
        double[] map = new double[width * height];
        for (int i = 0; i < map.length; i++) {
            // v is divided by width too, not height, so the rings stay round when height differs
            // from width.
            double u = (double) (i % width) / width, v = (double) (i / width) / width;
            double d = 12 * Math.hypot(u - 0.3, v - 0.2) + 2 * CloudsTexture.fractal(4 * u, 4 * v);
            map[i] = 0.5 + 0.5 * Math.sin(2 * Math.PI * d);
        }
        return map;
    }
}
