/*
 * Blends each pixel towards white by how far VignetteFilter.edge places it beyond 0.6.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Edges fading to white outside a soft oval.
 */
public class FeatherFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            // Pixels stay as they are while edge is at most 0.6, become fully white from 1.0, and
            // blend linearly in between: 0.8 gives t 0.5.
            float t = Math.min(1f, Math.max(0f, (VignetteFilter.edge(image, i) - 0.6f) / 0.4f));
            c[i] = Image.mix(c[i], 0xFFFFFFFF, t);
        }
        return image;
    }
}
