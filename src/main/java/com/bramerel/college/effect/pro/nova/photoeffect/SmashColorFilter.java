/*
 * Draws one of five modes per block and rewrites each buffer pixel by its block's mode.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

import java.util.Random;

/**
 * Small random blocks with their colour channels swapped around; one in five kept.
 */
public class SmashColorFilter implements IImageFilter {
    public Image process(Image image) {
        int s = Math.max(4, Math.max(image.width, image.height) / 40);
        // The extra column and row cover partial blocks at the right and bottom edges.
        int cols = image.width / s + 1;
        int[] k = new int[cols * (image.height / s + 1)];
        Random rnd = new Random();
        for (int i = 0; i < k.length; i++) {
            k[i] = rnd.nextInt(5);
        }
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            int m = k[i / image.width / s * cols + i % image.width / s];
            int r = (c[i] >> 16) & 255, g = (c[i] >> 8) & 255, b = c[i] & 255;
            // Modes 0 to 3 permute the channels and 4 keeps them; red 200, green 50, blue 10 under
            // mode 0 becomes 50, 10, 200.
            c[i] = m == 0 ? Image.rgb(g, b, r) : m == 1 ? Image.rgb(b, r, g) : m == 2 ? Image.rgb(b, g, r) : m == 3 ? Image.rgb(r, b, g) : c[i];
        }
        return image;
    }
}
