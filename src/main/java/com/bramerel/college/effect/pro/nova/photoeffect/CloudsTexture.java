package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Soft clouds of fractal value noise. Also holds the noise the other textures use.
 */
public class CloudsTexture implements ITextureGenerator {
    public double[] generate(int width, int height) {
        double[] map = new double[width * height];
        for (int i = 0; i < map.length; i++) {
            map[i] = fractal(4.0 * (i % width) / width, 4.0 * (i / width) / width);
        }
        return map;
    }

    /**
     * A repeatable value of 0..1 for a lattice point.
     */
    static double hash(int x, int y) {
        int h = x * 374761393 + y * 668265263;
        h = (h ^ (h >>> 13)) * 1274126177;
        return ((h ^ (h >>> 16)) & 0xFFFF) / 65535.0;
    }

    /**
     * Five octaves of smooth value noise, 0..1.
     */
    static double fractal(double x, double y) {
        double sum = 0;
        for (int o = 0; o < 5; o++, x *= 2, y *= 2) {
            int ix = (int) Math.floor(x), iy = (int) Math.floor(y);
            double fx = x - ix, fy = y - iy;
            fx = fx * fx * (3 - 2 * fx);
            fy = fy * fy * (3 - 2 * fy);
            double a = hash(ix, iy), b = hash(ix + 1, iy), c = hash(ix, iy + 1), d = hash(ix + 1, iy + 1);
            sum += (a + (b - a) * fx + (c - a) * fy + (a - b - c + d) * fx * fy) / (1 << o);
        }
        return sum / 1.9375;
    }
}
