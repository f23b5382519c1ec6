/*
 * Counts pixels in 512 colour bins and takes the centres of the 16 fullest bins as the palette. It
 * then precomputes the nearest palette colour for each bin and maps every pixel through that table
 * by its bin.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Colours cut to a palette of the picture's 16 most common colours.
 */
public class ColorQuantizeFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        int[] n = new int[512];
        for (int p : c) {
            n[bin(p)]++;
        }
        int[] pal = new int[16];
        // Each pass picks the fullest remaining bin and zeroes it; ties keep the lowest index,
        // because only a strictly larger count replaces k.
        for (int i = 0; i < 16; i++) {
            int k = 0;
            for (int j = 1; j < 512; j++) {
                k = n[j] > n[k] ? j : k;
            }
            // Once no filled bins remain (fewer than 16 in use), the remaining slots repeat the
            // previous colour; this relies on the picture having at least one pixel.
            pal[i] = n[k] == 0 ? pal[i - 1] : centre(k);
            n[k] = 0;
        }
        int[] lut = new int[512];
        for (int k = 0; k < 512; k++) {
            // The nearest palette colour is found by squared RGB distance to the bin centre; the
            // first of several equal distances wins.
            int q = centre(k), best = Integer.MAX_VALUE;
            for (int p : pal) {
                int dr = ((p >> 16) & 255) - ((q >> 16) & 255), dg = ((p >> 8) & 255) - ((q >> 8) & 255), db = (p & 255) - (q & 255);
                int d = dr * dr + dg * dg + db * db;
                if (d < best) {
                    best = d;
                    lut[k] = p;
                }
            }
        }
        return image.map(p -> lut[bin(p)]);
    }

    /**
     * The top three bits of each channel.
     */
    private static int bin(int p) {
        // A 9-bit index rrrgggbbb; pure white, for example, gives 511.
        return ((p >> 15) & 0x1C0) | ((p >> 10) & 0x38) | ((p >> 5) & 7);
    }

    private static int centre(int k) {
        // The middle of the bin's 32-wide range in each channel, e.g. bin 511 gives 240, 240, 240.
        return Image.rgb((k >> 6) * 32 + 16, ((k >> 3) & 7) * 32 + 16, (k & 7) * 32 + 16);
    }
}
