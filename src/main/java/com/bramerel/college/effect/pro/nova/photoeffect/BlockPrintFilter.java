package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * A block print: paper, red and black inks by luminance, with black edges.
 */
public class BlockPrintFilter implements IImageFilter {
    public Image process(Image image) {
        int[] e = EdgeFilter.edges(image);
        int[] c = image.colorArray;
        for (int i = 0; i < c.length; i++) {
            int g = Image.gray(c[i]);
            c[i] = e[i] > 60 || g < 80 ? 0xFF201810 : g < 160 ? 0xFFB03A2E : 0xFFF2E8D0;
        }
        return image;
    }
}
