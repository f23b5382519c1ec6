/*
 * Averages 16 samples taken on the line from each pixel towards the centre, reading from a copy so
 * that pixels already written don't feed later ones.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Blurs along the lines towards the centre, over up to length px at the corners.
 */
public class ZoomBlurFilter implements IImageFilter {
    private static final int SAMPLES = 16;
    private final int length;

    public ZoomBlurFilter(int length) {
        this.length = length;
    }

    public Image process(Image image) {
        int[] src = image.colorArray.clone();
        double cx = image.width / 2.0, cy = image.height / 2.0;
        // The scale step per sample is chosen so the last sample of a corner pixel lies length px
        // nearer the centre; 200×100 with length 30 gives a step of about 0.0179 and a last factor
        // of about 0.73.
        double step = this.length / Math.hypot(cx, cy) / (SAMPLES - 1);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = 0; k < SAMPLES; k++) {
                    // k 0 gives factor 1, the pixel itself.
                    double f = 1 - step * k;
                    int c = image.pixel(src, (int) (cx + (x - cx) * f), (int) (cy + (y - cy) * f));
                    r += (c >> 16) & 255;
                    g += (c >> 8) & 255;
                    b += c & 255;
                }
                // Integer division by 16 truncates each channel mean.
                image.colorArray[y * image.width + x] = Image.rgb(r / SAMPLES, g / SAMPLES, b / SAMPLES);
            }
        }
        return image;
    }
}
