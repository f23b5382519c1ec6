package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A raised frame size px wide: lit at the top and left, shaded at the bottom and right.
 */
public class RaiseFrameFilter implements IImageFilter {
    private final int size;

    public RaiseFrameFilter(int size) {
        this.size = size;
    }

    public Image process(Image image) {
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int lit = Math.min(x, y), shade = Math.min(image.width - 1 - x, image.height - 1 - y);
                int i = y * image.width + x;
                if (Math.min(lit, shade) < this.size) {
                    image.colorArray[i] = Image.mix(image.colorArray[i], lit < shade ? 0xFFFFFFFF : 0xFF000000, 0.45f);
                }
            }
        }
        return image;
    }
}
