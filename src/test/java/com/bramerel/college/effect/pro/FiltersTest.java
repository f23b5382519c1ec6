/*
 * Opens the editor on an 80×60 photo and checks filters three ways: through the strip's click
 * path, by running each IImageFilter of the activity's filterArray directly on an Image of the
 * base picture, and by pixel rules for four filters. Private fields are read by reflection.
 */
package com.bramerel.college.effect.pro;

import static com.bramerel.college.effect.pro.EditScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.college.effect.pro.nova.photoeffect.BlackWhiteFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.IImageFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.Image;
import com.bramerel.college.effect.pro.nova.photoeffect.InvertFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.PosterizeFilter;
import com.bramerel.college.effect.pro.nova.photoeffect.ThresholdFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The Filters strip, every filter of the activity's list, and the rules of a few filters.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    private Edit_Image_Activity editor;

    @Before
    public void start() throws Exception {
        this.editor = Phone.start(Phone.photo(80, 60));
    }

    /**
     * getDeclaredField looks only in the owner's own class, so the field must be declared there,
     * not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private int[] pixels(Bitmap bmp) {
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return pixels;
    }

    /**
     * Returns the Image's colorArray right after process, without writing it back into a bitmap.
     */
    private int[] filtered(IImageFilter filter) {
        return filter.process(new Image(this.editor.Orignal)).colorArray;
    }

    @Test
    public void filtersStripShowsEachFilterAndAppliesIt() {
        this.editor.findViewById(R.id.Btn_Effect1).performClick();
        Phone.idle();
        LinearLayout strip = this.editor.findViewById(R.id.Lyt_Effect1);
        // Entries 1 to 98 of the list: the strip starts at 1 and the last entry is null.
        assertEquals(98, strip.getChildCount());
        // Child 97 is labelled 98, so the labels start at 1.
        assertEquals("98", ((TextView) strip.getChildAt(97).findViewById(R.id.txtnumber)).getText());
        // The entry tagged 60 must invert: XOR with 0xFFFFFF flips red, green and blue and keeps
        // alpha, so 0xFF302010 becomes 0xFFCFDFEF.
        strip.findViewWithTag(60).performClick();
        Phone.idle();
        int[] before = pixels(this.editor.Orignal), after = pixels(shown(this.editor));
        for (int i = 0; i < before.length; i++) {
            assertEquals(before[i] ^ 0xFFFFFF, after[i]);
        }
    }

    @Test
    public void everyFilterOfTheListChangesAPhoto() throws Exception {
        this.editor.fillFilterArray();
        List<?> entries = (List<?>) field(this.editor, "filterArray");
        // The list holds 100 entries, and subList(0, 99) leaves out the last one.
        assertEquals(100, entries.size());
        int[] before = pixels(this.editor.Orignal);
        for (Object entry : entries.subList(0, 99)) {
            IImageFilter filter = (IImageFilter) field(entry, "filter");
            Image image = filter.process(new Image(this.editor.Orignal));
            // copyPixelsFromBuffer is called before getImage, and the test compares the bitmap
            // that getImage then returns.
            image.copyPixelsFromBuffer();
            int[] after = pixels(image.getImage());
            assertEquals(before.length, after.length);
            int changed = 0;
            for (int i = 0; i < before.length; i++) {
                int p = before[i], q = after[i];
                // A pixel counts as changed when its three channel differences sum to more than
                // 12; three channels each off by 5 give 15 and count.
                if (Math.abs((p >> 16 & 255) - (q >> 16 & 255)) + Math.abs((p >> 8 & 255) - (q >> 8 & 255)) + Math.abs((p & 255) - (q & 255)) > 12) {
                    changed++;
                }
            }
            // More than one pixel in 50 must change: for 4800 pixels that means at least 97.
            assertTrue(filter.getClass().getSimpleName() + " changed " + changed, changed * 50 > before.length);
        }
    }

    @Test
    public void filterRules() {
        int[] twice = new InvertFilter().process(new InvertFilter().process(new Image(this.editor.Orignal))).colorArray;
        // Inverting twice must give back the original array exactly.
        assertTrue(Arrays.equals(pixels(this.editor.Orignal), twice));
        for (int c : filtered(new ThresholdFilter())) {
            // Threshold output may only be opaque black or opaque white.
            assertTrue(c == 0xFF000000 || c == 0xFFFFFFFF);
        }
        for (int c : filtered(new BlackWhiteFilter())) {
            // Black and white means equal red, green and blue.
            assertTrue((c >> 16 & 255) == (c & 255) && (c >> 8 & 255) == (c & 255));
        }
        for (int c : filtered(new PosterizeFilter(2))) {
            // Shifts 0, 8 and 16 test blue, green and red, not alpha; posterize with 2 levels must
            // leave each of them at 0 or 255.
            for (int shift = 0; shift < 24; shift += 8) {
                int channel = c >> shift & 255;
                assertTrue(channel == 0 || channel == 255);
            }
        }
    }
}
