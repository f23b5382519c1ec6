/*
 * Each pixel tool copies the source's ARGB ints into an array, works on that array and builds a
 * fresh ARGB_8888 bitmap of the same size, so the source bitmap is not written; rotate, tint and
 * smooth hand the work to other classes. The colour tools keep each pixel's alpha and pass every
 * channel through Image.clamp.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import static com.bramerel.college.effect.pro.nova.photoeffect.Image.clamp;

import android.graphics.Bitmap;

import com.bramerel.college.effect.pro.Edit_Image_Activity;

/**
 * The edit screen's basic tools: rotate, flip and the slider effects, each into a new bitmap.
 */
public class Image_Procesing_Function {

    public static Bitmap rotate(Bitmap src, int degrees) {
        return Edit_Image_Activity.rotateBitmap(src, degrees);
    }

    /** Type 1 turns the picture top to bottom, any other type left to right. */
    public static Bitmap flip(Bitmap src, int type) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = pixels(src);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Mirrored index: with w 120, output column 0 reads input column 119; with type 1
                // and h 80, row 0 reads row 79.
                out[y * w + x] = type == 1 ? in[(h - 1 - y) * w + x] : in[y * w + w - 1 - x];
            }
        }
        return bitmap(out, w, h);
    }

    public static Bitmap doBrightness(Bitmap src, int value) {
        // A table of 256 entries lets each channel cost one lookup; value 40 sends 100 to 140.
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) {
            lut[i] = clamp(i + value);
        }
        return mapChannels(src, lut);
    }

    /** Value -255 greys all to 128, 0 keeps the picture, 255 nearly thresholds at 128. */
    public static Bitmap createContrast(Bitmap src, int value) {
        // Value 0 gives factor 1, −255 gives 0 and 255 about 129.5; value 128 gives about 2.97, so
        // channel 160 becomes round(2.97 × 32 + 128) = 223.
        double f = 259.0 * (value + 255) / (255.0 * (259 - value));
        int[] lut = new int[256];
        for (int i = 0; i < 256; i++) {
            lut[i] = clamp((int) Math.round(f * (i - 128) + 128));
        }
        return mapChannels(src, lut);
    }

    public static Bitmap tintImage(Bitmap src, int degrees) {
        return NewTint.applaytintImage(src, degrees);
    }

    /** Level 0..200 in percent: 0 grey, 100 unchanged, 200 twice the colour. */
    public static Bitmap applySaturationFilter(Bitmap src, int level) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            int r = (c >> 16) & 255;
            int g = (c >> 8) & 255;
            int b = c & 255;
            // The weights 77, 150 and 29 sum to 256, so shifting by 8 gives a weighted mean; white
            // stays 255.
            int grey = (r * 77 + g * 150 + b * 29) >> 8;
            // Each channel moves from grey by level/100 of its distance; with level 150, red 200
            // over grey 100 becomes 250.
            p[i] = (c & 0xFF000000) | clamp(grey + (r - grey) * level / 100) << 16
                    | clamp(grey + (g - grey) * level / 100) << 8 | clamp(grey + (b - grey) * level / 100);
        }
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    /** Level 0..100; 0 keeps the picture, flat areas stay as they are. */
    public static Bitmap sharpen(Bitmap src, int level) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = pixels(src);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Border rows and columns stand in for their own missing neighbours, so no index
            // leaves the array.
            int up = Math.max(y - 1, 0) * w;
            int down = Math.min(y + 1, h - 1) * w;
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int l = in[y * w + Math.max(x - 1, 0)];
                int r = in[y * w + Math.min(x + 1, w - 1)];
                int u = in[up + x];
                int d = in[down + x];
                int v = c & 0xFF000000;
                // Shifts 0, 8 and 16 cover blue, green and red; alpha is copied from the centre
                // pixel.
                for (int sh = 0; sh <= 16; sh += 8) {
                    int m = (c >> sh) & 255;
                    int n = ((l >> sh) & 255) + ((r >> sh) & 255) + ((u >> sh) & 255) + ((d >> sh) & 255);
                    // Adds level/50 times the Laplacian 4m − n: level 50, m 100 and neighbours of
                    // 80 give 100 + 80 = 180; in flat areas 4m − n is 0.
                    v |= clamp(m + level * (4 * m - n) / 50) << sh;
                }
                out[y * w + x] = v;
            }
        }
        return bitmap(out, w, h);
    }

    /** Level 0..100: the radius in percent of half the shorter side. */
    public static Bitmap roundCorner(Bitmap src, int level) {
        int w = src.getWidth();
        int h = src.getHeight();
        double rad = Math.min(w, h) / 2.0 * level / 100;
        int[] p = pixels(src);
        for (int y = 0; y < h; y++) {
            // dy is how far the row's pixel centre lies inside the top or bottom band of height
            // rad; rows outside both bands give 0 and skip the inner loop.
            double dy = Math.max(Math.max(rad - y - 0.5, y + 0.5 - h + rad), 0);
            for (int x = 0; x < w && dy > 0; x++) {
                double dx = Math.max(Math.max(rad - x - 0.5, x + 0.5 - w + rad), 0);
                if (dx > 0) {
                    // The share of the pixel inside the rounded corner, 0..1 across about one
                    // pixel at the arc; with rad 10, pixel (0,0) has dx = dy = 9.5, distance 13.4
                    // and cover 0.
                    double cover = Math.min(Math.max(rad + 0.5 - Math.sqrt(dx * dx + dy * dy), 0), 1);
                    int i = y * w + x;
                    // Only alpha is scaled and the colour bits stay, so the corners turn
                    // transparent, not dark.
                    p[i] = (int) ((p[i] >>> 24) * cover) << 24 | (p[i] & 0xFFFFFF);
                }
            }
        }
        return bitmap(p, w, h);
    }

    /** Level 0..10 passes of VagueFilter's neighbour blur; 0 keeps the colours. */
    public static Bitmap smooth(Bitmap src, int level) {
        return VagueFilter.changeToVague(src, level);
    }

    private static Bitmap mapChannels(Bitmap src, int[] lut) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // Only the three colour channels go through the table; the alpha bits pass unchanged.
            p[i] = (c & 0xFF000000) | lut[(c >> 16) & 255] << 16 | lut[(c >> 8) & 255] << 8 | lut[c & 255];
        }
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    private static int[] pixels(Bitmap src) {
        int[] p = new int[src.getWidth() * src.getHeight()];
        src.getPixels(p, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return p;
    }

    private static Bitmap bitmap(int[] p, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }
}
