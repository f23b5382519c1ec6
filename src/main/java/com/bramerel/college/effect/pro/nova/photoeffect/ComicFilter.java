/*
 * Takes edges from an untouched copy of the pixels and colours from a radius-1 blur of that copy.
 * Each output pixel is either a dark outline or the blurred colour posterised to four levels.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A comic look: softened colours cut to four steps a channel, with dark lines on the edges.
 */
public class ComicFilter implements IImageFilter {
    public Image process(Image image) {
        // The copy keeps neighbour reads independent of pixels this loop has already rewritten.
        int[] src = image.colorArray.clone();
        int[] soft = image.blur(src, 1);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                // Grey difference across the pixel horizontally plus vertically; a sum above 60
                // makes the pixel outline.
                int edge = Math.abs(Image.gray(image.pixel(src, x + 1, y)) - Image.gray(image.pixel(src, x - 1, y)))
                        + Math.abs(Image.gray(image.pixel(src, x, y + 1)) - Image.gray(image.pixel(src, x, y - 1)));
                int c = soft[y * image.width + x];
                // & 192 keeps the top two bits, so the levels are 32, 96, 160 or 224; e.g. 150
                // becomes 128 + 32 = 160.
                image.colorArray[y * image.width + x] = edge > 60 ? 0xFF202020
                        : Image.rgb(((c >> 16) & 192) + 32, ((c >> 8) & 192) + 32, (c & 192) + 32);
            }
        }
        return image;
    }
}
