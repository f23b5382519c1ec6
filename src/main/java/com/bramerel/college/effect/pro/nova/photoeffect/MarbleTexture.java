package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Marble: light stone crossed by thin dark veins bent by noise.
 */
public class MarbleTexture implements ITextureGenerator {
    public double[] generate(int width, int height) {
        double[] map = new double[width * height];
        for (int i = 0; i < map.length; i++) {
            double u = 3.0 * (i % width) / width, v = 3.0 * (i / width) / width;
            map[i] = Math.pow(Math.abs(Math.sin((u + v + 3 * CloudsTexture.fractal(u, v)) * Math.PI)), 0.3);
        }
        return map;
    }
}
