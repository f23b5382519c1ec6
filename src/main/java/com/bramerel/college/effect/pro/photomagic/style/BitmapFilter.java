/*
 * Dispatches a style id to one style class, checking three ranges first and then a switch for
 * single ids; 0, negative ids and ids above 47 reach the default and return null.
 */
package com.bramerel.college.effect.pro.photomagic.style;

import android.graphics.Bitmap;

/**
 * Maps the style ids 1 to 47 of the styles strip onto the style classes.
 */
public class BitmapFilter {

    public static Bitmap changeStyle(Bitmap bmp, int styleId) {
        if (styleId >= 26 && styleId <= 47) {
            // Ids 26..47 tint in 15° steps: 26 gives 15° and 47 gives 330°.
            return NewTint.applaytintImage(bmp, (styleId - 25) * 15);
        }
        if (styleId >= 18 && styleId <= 25) {
            // Ids 18..25 become OldFilter indices 0..7, and the neon range below does the same
            // with 10..17.
            return OldFilter.changeToOld(bmp, styleId - 18);
        }
        if (styleId >= 10 && styleId <= 17) {
            return NeonFilter.changeToNeon(bmp, styleId - 10);
        }
        switch (styleId) {
            case 1:
                return Sketch.changeToSketch(bmp);
            case 2:
                return Outline.changeToOutline(bmp);
            case 3:
                return Red.changeToRed(bmp);
            case 4:
                return ReliefFilter.changeToRelief(bmp);
            case 5:
                return SharpenFilter.changeToSharpen(bmp);
            case 6:
                return TvFilter.changeToTV(bmp);
            case 7:
                return VagueFilter.changeToVague(bmp);
            case 8:
                return OilFilter.changeToOil(bmp);
            case 9:
                return NewSnowFilter.applySnowEffect(bmp);
            default:
                return null;
        }
    }
}
