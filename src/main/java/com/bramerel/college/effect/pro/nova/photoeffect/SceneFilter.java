/*
 * Overlays each pixel with the gradient colour at its position along the angle's direction, from 0
 * at one corner to 1 at the opposite one.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Lays a colour ramp across the picture in the direction of an angle and overlays it.
 */
public class SceneFilter implements IImageFilter {
    private final double angle;
    private final Gradient gradient;

    public SceneFilter(float angle, Gradient gradient) {
        this.angle = Math.toRadians(angle);
        this.gradient = gradient;
    }

    public Image process(Image image) {
        double cos = Math.cos(this.angle), sin = Math.sin(this.angle);
        // span is the image's length along the direction and start its lowest projection; angle
        // 180 gives span w and start -w, so the position is 1 - x / w.
        double span = Math.abs(image.width * cos) + Math.abs(image.height * sin);
        double start = Math.min(0, image.width * cos) + Math.min(0, image.height * sin);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int i = y * image.width + x, g = this.gradient.color((float) ((x * cos + y * sin - start) / span));
                image.colorArray[i] = ColorToneFilter.overlay(image.colorArray[i], g);
            }
        }
        return image;
    }
}
