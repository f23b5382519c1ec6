/*
 * Per pixel, splits RGB into luma Y and chroma Cb and Cr scaled to −0.5..0.5, passes each chroma
 * value through its Range and rebuilds RGB with the standard YCbCr inverse; luma is never changed.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * In YCbCr, maps Cb (and Cr when given) linearly from -0.5..0.5 into a range.
 */
public class YCBCrLinearFilter implements IImageFilter {
    private final Range cb;
    private final Range cr;

    public YCBCrLinearFilter(Range cb) {
        // With the default Cr range −0.5..0.5, map returns its input, so only Cb changes.
        this(cb, new Range(-0.5f, 0.5f));
    }

    public YCBCrLinearFilter(Range cb, Range cr) {
        this.cb = cb;
        this.cr = cr;
    }

    public Image process(Image image) {
        return image.map(c -> {
            int r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
            float y = 0.299f * r + 0.587f * g + 0.114f * b;
            float u = this.cb.map((b - y) * 0.564f / 255) * 255, v = this.cr.map((r - y) * 0.713f / 255) * 255;
            return Image.rgb((int) (y + 1.403f * v), (int) (y - 0.344f * u - 0.714f * v), (int) (y + 1.773f * u));
        });
    }

    /**
     * A range of Cb or Cr values, in units of -0.5..0.5.
     */
    public static class Range {
        private final float min;
        private final float max;

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Linear: −0.5 goes to min and 0.5 to max; Range(0, 0.5) sends −0.5 to 0 and 0 to 0.25.
         */
        float map(float value) {
            return this.min + (value + 0.5f) * (this.max - this.min);
        }
    }
}
