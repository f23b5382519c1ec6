/*
 * Each x keeps its column and y is offset by amplitude × sin(2πx/wavelength); with wavelength 40
 * and amplitude 5, column 10 moves by +5 and column 30 by −5.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Moves each column up and down along a sine wave.
 */
public class WaveFilter implements IImageFilter {
    private final int wavelength;
    private final int amplitude;

    public WaveFilter(int wavelength, int amplitude) {
        this.wavelength = wavelength;
        this.amplitude = amplitude;
    }

    public Image process(Image image) {
        return image.displace((x, y, p) -> {
            p[0] = x;
            p[1] = y + this.amplitude * Math.sin(2 * Math.PI * x / this.wavelength);
        });
    }
}
