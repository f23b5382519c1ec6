package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * The walls of a maze, made cell by cell: each cell opens to the north or to the east.
 */
public class LabyrinthTexture implements ITextureGenerator {
    public double[] generate(int width, int height) {
        double[] map = new double[width * height];
        int s = Math.max(4, width / 16), t = Math.max(1, s / 4);
        for (int i = 0; i < map.length; i++) {
            int x = i % width, y = i / width, lx = x % s, ly = y % s;
            boolean north = CloudsTexture.hash(x / s, y / s) < 0.5;
            map[i] = lx >= s - t && (north || ly < t) || ly < t && !north ? 0 : 1;
        }
        return map;
    }
}
