/*
 * Supplies the GPUImage filters for a strip of GPU effects. FilterType lists them, getEffectFilter
 * returns that list in declaration order for the strip, and createFilterForType turns one entry
 * into a configured GPUImageFilter. Each call builds a fresh filter with fixed parameters, so
 * changing the settings of a returned filter affects no other.
 */
package com.bramerel.college.effect.pro.jp.co.cyberagent.android.gpuimage.sample;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * The GPUImage filters of the GPU strip, in strip order, each built with set parameters.
 */
public class GPUImageFilterTools {

    /**
     * Declaration order is the strip order, because getEffectFilter returns values() unchanged;
     * reordering the constants reorders the strip.
     */
    public enum FilterType {
        SEPIA, GRAYSCALE, INVERT, SKETCH, TOON, EMBOSS, PIXELATION, POSTERIZE, CROSSHATCH, HALFTONE,
        SWIRL, BULGE, VIGNETTE, MONOCHROME, SOLARIZE, HUE
    }

    public static List<FilterType> getEffectFilter() {
        // Arrays.asList wraps the values() copy in a fixed-size list, so add and remove on it
        // throw UnsupportedOperationException.
        return Arrays.asList(FilterType.values());
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        // Centre in normalised coordinates, the middle of the picture; a new PointF is made on
        // each call, so the swirl, bulge and vignette filters never share one instance.
        PointF centre = new PointF(0.5f, 0.5f);
        switch (type) {
            case SEPIA:
                return new GPUImageSepiaToneFilter(1.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case INVERT:
                return new GPUImageColorInvertFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                // Edge threshold 0.2 and 10 quantisation levels.
                return new GPUImageToonFilter(0.2f, 10.0f);
            case EMBOSS:
                return new GPUImageEmbossFilter(2.0f);
            case PIXELATION:
                GPUImagePixelationFilter pixelation = new GPUImagePixelationFilter();
                pixelation.setPixel(12.0f);
                return pixelation;
            case POSTERIZE:
                return new GPUImagePosterizeFilter(4);
            case CROSSHATCH:
                // Line spacing 0.03 and line width 0.003.
                return new GPUImageCrosshatchFilter(0.03f, 0.003f);
            case HALFTONE:
                return new GPUImageHalftoneFilter(0.01f);
            case SWIRL:
                // Swirl over radius 0.5 with angle 1.0; the bulge below uses radius 0.35 and scale
                // 0.5 around the same centre.
                return new GPUImageSwirlFilter(0.5f, 1.0f, centre);
            case BULGE:
                return new GPUImageBulgeDistortionFilter(0.35f, 0.5f, centre);
            case VIGNETTE:
                // Black vignette that starts darkening at 0.3 from the centre and is fully dark by
                // 0.75.
                return new GPUImageVignetteFilter(centre, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case MONOCHROME:
                // Full-strength monochrome tint in a warm brown, given as RGBA.
                return new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
            case SOLARIZE:
                return new GPUImageSolarizeFilter(0.5f);
            // HUE shares the default branch and gives a 120 degree hue rotation; every constant
            // has its own case, so only HUE reaches default, and a null type throws
            // NullPointerException at the switch.
            case HUE:
            default:
                return new GPUImageHueFilter(120.0f);
        }
    }
}
