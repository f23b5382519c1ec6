/*
 * Rewrites the image's colour array in place and returns the same image: for each pixel the mask
 * type picks a channel index c (0 red, 1 green, 2 blue) and the pixel keeps only that channel, at
 * full opacity.
 */
package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A video screen mask: each pixel keeps only the colour channel of its mask cell.
 */
public class VideoFilter implements IImageFilter {
    public enum VIDEO_TYPE { VIDEO_STAGGERED, VIDEO_TRIPED, VIDEO_3X3, VIDEO_DOTS }

    private final VIDEO_TYPE type;

    public VideoFilter(VIDEO_TYPE type) {
        this.type = type;
    }

    public Image process(Image image) {
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int dx = x % 4 * 2 - 3, dy = y % 4 * 2 - 3;
                // In the dots mask dx and dy run −3, −1, 1, 3 within each 4×4 cell, so only the
                // four cell corners (9 + 9 = 18) fail the test below 12 and get c 3.
                int c = this.type == VIDEO_TYPE.VIDEO_STAGGERED ? (x + (y / 3 & 1) * 3) / 2 % 3
                        : this.type == VIDEO_TYPE.VIDEO_TRIPED ? x % 3
                        : this.type == VIDEO_TYPE.VIDEO_3X3 ? (x / 3 + y / 3) % 3
                        : dx * dx + dy * dy < 12 ? (x / 4 + y / 4) % 3 : 3;
                int i = y * image.width + x;
                // 0xFF0000 >> 8*c gives 0xFF0000, 0xFF00 or 0xFF, and zero for c 3, so the gaps
                // between dots become opaque black.
                image.colorArray[i] = 0xFF000000 | image.colorArray[i] & (0xFF0000 >> 8 * c);
            }
        }
        return image;
    }
}
