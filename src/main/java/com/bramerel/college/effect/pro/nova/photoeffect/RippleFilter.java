/*
 * Resamples through Image.displace, with each axis offset by amplitude times a wave of the other
 * coordinate over wavelength px.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Ripples in x and y, with sine or triangle waves.
 */
public class RippleFilter implements IImageFilter {
    private final int wavelength;
    private final int amplitude;
    private final boolean sine;

    public RippleFilter(int wavelength, int amplitude, boolean sine) {
        this.wavelength = wavelength;
        this.amplitude = amplitude;
        this.sine = sine;
    }

    public Image process(Image image) {
        return image.displace((x, y, p) -> {
            p[0] = x + this.amplitude * wave((double) y / this.wavelength);
            p[1] = y + this.amplitude * wave((double) x / this.wavelength);
        });
    }

    private double wave(double t) {
        // Triangle: with fractional part f, 1 - 4|f - 0.5| is -1 at 0, 1 at 0.5 and -1 again at 1;
        // f 0.25 gives 0.
        return this.sine ? Math.sin(2 * Math.PI * t) : 1 - 4 * Math.abs(t - Math.floor(t) - 0.5);
    }
}
