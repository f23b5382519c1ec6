package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Woven cloth: threads across and down, each passing over one and under the next.
 */
public class TextileTexture implements ITextureGenerator {
    public double[] generate(int width, int height) {
        double[] map = new double[width * height];
        int s = Math.max(4, width / 40);
        for (int i = 0; i < map.length; i++) {
            int x = i % width, y = i / width;
            boolean across = (x / s + y / s) % 2 == 0;
            map[i] = 0.2 + 0.8 * Math.sin(Math.PI * ((across ? y : x) % s + 0.5) / s);
        }
        return map;
    }
}
