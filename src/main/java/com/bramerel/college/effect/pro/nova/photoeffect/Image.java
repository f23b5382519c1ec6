package com.bramerel.college.effect.pro.nova.photoeffect;

import android.graphics.Bitmap;

import java.util.function.IntUnaryOperator;

/**
 * Holds the source bitmap, a mutable ARGB_8888 result bitmap and the pixel buffer that the
 * filters read and write. copyPixelsFromBuffer() writes the buffer into the result.
 */
public class Image {
    public Bitmap image;
    public Bitmap destImage;
    public final int width;
    public final int height;
    public int[] colorArray;

    public Image(Bitmap img) {
        this.image = img;
        this.width = img.getWidth();
        this.height = img.getHeight();
        this.destImage = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        this.colorArray = new int[this.width * this.height];
        img.getPixels(this.colorArray, 0, this.width, 0, 0, this.width, this.height);
    }

    public void copyPixelsFromBuffer() {
        this.destImage.setPixels(this.colorArray, 0, this.width, 0, 0, this.width, this.height);
    }

    public Bitmap getImage() {
        return this.destImage;
    }

    /**
     * Replaces the buffer with the pixels of a bitmap of the same size, such as the result of a
     * style class.
     */
    public Image setPixels(Bitmap bmp) {
        bmp.getPixels(this.colorArray, 0, this.width, 0, 0, this.width, this.height);
        return this;
    }

    /**
     * The pixel at (x, y) of a buffer of this image's size, with the coordinates held inside it.
     */
    public int pixel(int[] src, int x, int y) {
        x = x < 0 ? 0 : x >= this.width ? this.width - 1 : x;
        y = y < 0 ? 0 : y >= this.height ? this.height - 1 : y;
        return src[y * this.width + x];
    }

    public static int clamp(int c) {
        return c < 0 ? 0 : c > 255 ? 255 : c;
    }

    public static int rgb(int r, int g, int b) {
        return 0xFF000000 | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    public static int gray(int color) {
        return (((color >> 16) & 255) * 77 + ((color >> 8) & 255) * 151 + (color & 255) * 28) >> 8;
    }

    /**
     * Each channel of a and b mixed, t = 0 gives a and t = 1 gives b.
     */
    public static int mix(int a, int b, float t) {
        int r = (int) (((a >> 16) & 255) + ((((b >> 16) & 255) - ((a >> 16) & 255)) * t));
        int g = (int) (((a >> 8) & 255) + ((((b >> 8) & 255) - ((a >> 8) & 255)) * t));
        int bl = (int) ((a & 255) + (((b & 255) - (a & 255)) * t));
        return rgb(r, g, bl);
    }

    /**
     * A box blur of the buffer of the given radius, run twice so that it comes near a gaussian.
     */
    public int[] blur(int[] src, int radius) {
        int[] out = src.clone();
        for (int pass = 0; pass < 4; pass++) {
            int[] in = out.clone();
            boolean horizontal = pass % 2 == 0;
            for (int y = 0; y < this.height; y++) {
                for (int x = 0; x < this.width; x++) {
                    int r = 0, g = 0, b = 0, n = 2 * radius + 1;
                    for (int k = -radius; k <= radius; k++) {
                        int c = horizontal ? pixel(in, x + k, y) : pixel(in, x, y + k);
                        r += (c >> 16) & 255;
                        g += (c >> 8) & 255;
                        b += c & 255;
                    }
                    out[y * this.width + x] = rgb(r / n, g / n, b / n);
                }
            }
        }
        return out;
    }

    /**
     * Replaces each pixel of the buffer by what f makes of it.
     */
    public Image map(IntUnaryOperator f) {
        for (int i = 0; i < this.colorArray.length; i++) {
            this.colorArray[i] = f.applyAsInt(this.colorArray[i]);
        }
        return this;
    }

    /**
     * Moves each pixel: map gives, for a target (x, y), the source point to read.
     */
    public Image displace(Displacement map) {
        int[] src = this.colorArray.clone();
        double[] p = new double[2];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                map.source(x, y, p);
                this.colorArray[y * this.width + x] = pixel(src, (int) Math.round(p[0]), (int) Math.round(p[1]));
            }
        }
        return this;
    }

    public interface Displacement {
        void source(int x, int y, double[] p);
    }
}
