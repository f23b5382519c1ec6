/*
 * Brightens each buffer pixel in place, by less the higher VignetteFilter.edge is for it.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A bright light spot at the centre fading out.
 */
public class LightFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            // Edge 0.4 gives t 0.5 and adds 50; 0.8 or more adds nothing.
            float t = Math.max(0f, 1f - VignetteFilter.edge(image, i) / 0.8f);
            int add = (int) (200 * t * t);
            c[i] = BrightContrastFilter.each(c[i], v -> v + add);
        }
        return image;
    }
}
