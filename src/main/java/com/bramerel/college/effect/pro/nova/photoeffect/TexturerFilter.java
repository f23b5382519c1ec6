package com.bramerel.college.effect.pro.nova.photoeffect;

/**
 * Lays a texture over the picture: each pixel scaled by the base lightness plus the texture value
 * times depth.
 */
public class TexturerFilter implements IImageFilter {
    private final ITextureGenerator texture;
    private final double depth;
    private final double lightness;

    public TexturerFilter(ITextureGenerator texture, double depth, double lightness) {
        this.texture = texture;
        this.depth = depth;
        this.lightness = lightness;
    }

    public Image process(Image image) {
        double[] map = this.texture.generate(image.width, image.height);
        for (int i = 0; i < map.length; i++) {
            int c = image.colorArray[i];
            double f = this.lightness + this.depth * (map[i] - 0.5);
            image.colorArray[i] = Image.rgb((int) (((c >> 16) & 255) * f), (int) (((c >> 8) & 255) * f), (int) ((c & 255) * f));
        }
        return image;
    }
}
