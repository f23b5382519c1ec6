/*
 * Resamples the buffer from a copy: each output pixel averages samples² points, each turned into
 * the grid frame, pushed by a sine of period size on each axis, and turned back.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Square tiles on a turned grid, each bending the picture inside like curved glass; more samples
 * per axis smooth the result.
 */
public class TileReflectionFilter implements IImageFilter {
    private final int size;
    private final double bend;
    private final double angle;
    private final int samples;

    public TileReflectionFilter(int size, int curvature) {
        this(size, curvature, 0, (byte) 1);
    }

    public TileReflectionFilter(int size, int curvature, int angle, byte samples) {
        this.size = size;
        // Curvature 5 on size 20 gives a bend of 5 px.
        this.bend = curvature * size / 20.0;
        this.angle = Math.toRadians(angle);
        this.samples = samples;
    }

    public Image process(Image image) {
        int[] src = image.colorArray.clone();
        double cos = Math.cos(this.angle), sin = Math.sin(this.angle);
        double cx = image.width / 2.0, cy = image.height / 2.0;
        int n = this.samples * this.samples;
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int r = 0, g = 0, b = 0;
                for (int i = 0; i < n; i++) {
                    // Sub-sample offsets sit evenly inside the pixel: samples 2 gives -0.25 and
                    // 0.25; samples must be at least 1.
                    double px = x - cx + (i % this.samples + 0.5) / this.samples - 0.5;
                    double py = y - cy + (i / this.samples + 0.5) / this.samples - 0.5;
                    // Turns the point by -angle around the image centre, so the tile axes line up
                    // with u and v.
                    double u = px * cos + py * sin, v = py * cos - px * sin;
                    u -= this.bend * Math.sin(2 * Math.PI * u / this.size);
                    v -= this.bend * Math.sin(2 * Math.PI * v / this.size);
                    // Turned back by angle and moved to image coordinates; Image.pixel holds reads
                    // inside the picture.
                    int c = image.pixel(src, (int) Math.round(u * cos - v * sin + cx), (int) Math.round(u * sin + v * cos + cy));
                    r += (c >> 16) & 255;
                    g += (c >> 8) & 255;
                    b += c & 255;
                }
                image.colorArray[y * image.width + x] = Image.rgb(r / n, g / n, b / n);
            }
        }
        return image;
    }
}
