/*
 * Builds one 256-entry lookup table per channel from that channel's histogram, then remaps every
 * pixel through the three tables in a single map pass.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Auto levels: each channel stretched from its min..max (the rarest half percent at each end
 * left out) to 0..255.
 */
public class AutoAdjustFilter implements IImageFilter {
    public Image process(Image image) {
        int[] c = image.colorArray;
        int[][] lut = new int[3][256];
        for (int ch = 0; ch < 3; ch++) {
            int[] hist = new int[256];
            for (int p : c) {
                // The shifts 16, 8 and 0 for ch 0, 1 and 2 pick red, green and blue.
                hist[(p >> (16 - 8 * ch)) & 255]++;
            }
            // cut is 0.5% of the pixels, e.g. 50 of 10000; lo moves up and hi moves down while the
            // running count from that end stays at or below cut, so each stops at the first level
            // past it.
            int cut = c.length / 200, s = 0, lo = 0, hi = 255;
            while ((s += hist[lo]) <= cut) {
                lo++;
            }
            s = 0;
            while ((s += hist[hi]) <= cut) {
                hi--;
            }
            // Keeps hi - lo at least 1 so the division below never divides by zero, e.g. on a
            // channel with a single value.
            hi = Math.max(hi, lo + 1);
            for (int v = 0; v < 256; v++) {
                // Linear stretch: with lo 20 and hi 220, level 120 maps to 100 * 255 / 200 = 127;
                // levels outside lo..hi give values below 0 or above 255, which are passed to
                // Image.rgb unchanged.
                lut[ch][v] = (v - lo) * 255 / (hi - lo);
            }
        }
        return image.map(p -> Image.rgb(lut[0][(p >> 16) & 255], lut[1][(p >> 8) & 255], lut[2][p & 255]));
    }
}
