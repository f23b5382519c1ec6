package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A grid of cells that look raised: the top and left edge of each cell lit, the bottom and right
 * edge shaded, by depth.
 */
public class ThreeDGridFilter implements IImageFilter {
    private final int size;
    private final int depth;

    public ThreeDGridFilter(int size, int depth) {
        this.size = size;
        this.depth = depth;
    }

    public Image process(Image image) {
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int lx = x % this.size, ly = y % this.size;
                int d = lx == 0 || ly == 0 ? this.depth : lx == this.size - 1 || ly == this.size - 1 ? -this.depth : 0;
                int i = y * image.width + x, c = image.colorArray[i];
                image.colorArray[i] = Image.rgb(((c >> 16) & 255) + d, ((c >> 8) & 255) + d, (c & 255) + d);
            }
        }
        return image;
    }
}
