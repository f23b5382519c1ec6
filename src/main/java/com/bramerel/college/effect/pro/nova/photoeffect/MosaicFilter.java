package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Square tiles of their average colour with thin light lines between them.
 */
public class MosaicFilter implements IImageFilter {
    public Image process(Image image) {
        int s = Math.max(4, Math.max(image.width, image.height) / 40);
        return tiles(image, s, s, 1, 0xFFD8D8D8);
    }

    /**
     * Fills tiles of tw x th px with their average colour; the first gap rows and columns of each
     * tile get the line colour instead.
     */
    static Image tiles(Image image, int tw, int th, int gap, int line) {
        int w = image.width;
        int[] c = image.colorArray;
        for (int ty = 0; ty < image.height; ty += th) {
            for (int tx = 0; tx < w; tx += tw) {
                int ex = Math.min(tx + tw, w);
                int ey = Math.min(ty + th, image.height);
                long r = 0, g = 0, b = 0, n = (long) (ex - tx) * (ey - ty);
                for (int y = ty; y < ey; y++) {
                    for (int x = tx; x < ex; x++) {
                        int p = c[y * w + x];
                        r += (p >> 16) & 255;
                        g += (p >> 8) & 255;
                        b += p & 255;
                    }
                }
                int avg = Image.rgb((int) (r / n), (int) (g / n), (int) (b / n));
                for (int y = ty; y < ey; y++) {
                    for (int x = tx; x < ex; x++) {
                        c[y * w + x] = x - tx < gap || y - ty < gap ? line : avg;
                    }
                }
            }
        }
        return image;
    }
}
