package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A colour ramp through evenly spaced colours.
 */
public class Gradient {
    private final int[] colors;

    private Gradient(int... colors) {
        this.colors = colors;
    }

    /** Dusk: deep blue, red, orange, pale yellow. */
    public static Gradient Scene() {
        return new Gradient(0xFF102060, 0xFFC03040, 0xFFFF9030, 0xFFFFF0A0);
    }

    /** Purple to pink. */
    public static Gradient Scene1() {
        return new Gradient(0xFF501080, 0xFFE040A0, 0xFFFFC0E0);
    }

    /** Dark green, yellow green, gold. */
    public static Gradient Scene2() {
        return new Gradient(0xFF104020, 0xFF90D040, 0xFFFFD040);
    }

    /** Navy, cyan, white. */
    public static Gradient Scene3() {
        return new Gradient(0xFF002060, 0xFF30C0F0, 0xFFF0FFFF);
    }

    /**
     * The colour at t in 0..1.
     */
    int color(float t) {
        float pos = Math.max(0, Math.min(1, t)) * (this.colors.length - 1);
        int i = Math.min((int) pos, this.colors.length - 2);
        return Image.mix(this.colors[i], this.colors[i + 1], pos - i);
    }
}
