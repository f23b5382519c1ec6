/*
 * Checks the styles strip, the seven adjustment sliders and a drag on the screen, then calls the
 * pixel functions behind them directly on tiny bitmaps. Screen tests start from a fresh editor on
 * a 90 by 60 photo. They act through clicks or slider calls, call Phone.idle, and compare the
 * shown bitmap with Orignal, the base picture. difference gives how far apart two same-size
 * bitmaps are, as the largest change in any one channel, and the slider test checks its thresholds
 * with it. The last two tests need no screen and fix exact results of brightness, flip, contrast
 * and two styles.
 */
package com.bramerel.college.effect.pro;

import static com.bramerel.college.effect.pro.EditScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.college.effect.pro.photomagic.style.BitmapFilter;
import com.bramerel.college.effect.pro.photomagic.style.Image_Procesing_Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The styles strip, the seven sliders and drag to adjust, and the pixel rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StylesTest {
    private Edit_Image_Activity editor;

    @Before
    public void start() throws Exception {
        this.editor = Phone.start(Phone.photo(90, 60));
    }

    /**
     * The largest difference of any channel of any pixel of two pictures of the same size.
     */
    static int difference(Bitmap a, Bitmap b) {
        // The loops run over a's size, so b must be at least as large.
        int most = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                // Shifts 0, 8, 16 and 24 take the blue, green, red and alpha bytes; masking with
                // 255 drops the sign bits that the shift carries into alpha. For 0xFF0A80F0
                // against 0xFF32A8FF, the byte gaps are 40, 40, 40 and 0, so the result is 40.
                for (int shift = 0; shift < 32; shift += 8) {
                    most = Math.max(most, Math.abs(((p >> shift) & 255) - ((q >> shift) & 255)));
                }
            }
        }
        return most;
    }

    @Test
    public void stylesStripShowsEachStyleAndAppliesIt() {
        this.editor.findViewById(R.id.Btn_Effect).performClick();
        Phone.idle();
        LinearLayout strip = this.editor.findViewById(R.id.Lyt_Effect);
        // One view for each of the 47 styles.
        assertEquals(47, strip.getChildCount());
        Bitmap[] thumbs = new Bitmap[47];
        for (int i = 0; i < 47; i++) {
            // Labels are 1-based, so child i is style i + 1.
            assertEquals(String.valueOf(i + 1), ((TextView) strip.getChildAt(i).findViewById(R.id.txtnumber)).getText());
            thumbs[i] = ((BitmapDrawable) ((ImageView) strip.getChildAt(i).findViewById(R.id.lyt_imageview)).getDrawable()).getBitmap();
            // Every pair of thumbnails must differ, which is 1081 comparisons for 47 styles.
            for (int j = 0; j < i; j++) {
                assertFalse("styles " + (j + 1) + " and " + (i + 1), thumbs[i].sameAs(thumbs[j]));
            }
        }
        // Child 4 is style 5.
        strip.getChildAt(4).performClick();
        Phone.idle();
        // The shown picture must equal style 5 applied afresh to Orignal, so applying a style
        // starts from the base picture.
        assertTrue(BitmapFilter.changeStyle(this.editor.Orignal, 5).sameAs(shown(this.editor)));
    }

    @Test
    public void eachSliderStartsUnchangedAndShowsItsEffect() {
        // tools and sliders are aligned by index, and tool i must show page i of View_basic.
        int[] tools = {R.id.btn_bright, R.id.btn_contrast, R.id.btn_Tint, R.id.btn_saturation, R.id.btn_shapness, R.id.btn_Round, R.id.btn_Smooth};
        SeekBar[] sliders = {this.editor.seekBar_bight, this.editor.seekbar_contrast, this.editor.seekbar_tint, this.editor.seekbar_Saturation,
                this.editor.seekbar_Sharpness, this.editor.seekbar_Round, this.editor.seekbar_Smooth};
        for (int i = 0; i < 7; i++) {
            this.editor.findViewById(tools[i]).performClick();
            assertEquals(i, this.editor.View_basic.getDisplayedChild());
            // Stopping without moving the slider must leave the picture within 8 of the base in
            // every channel.
            this.editor.onStopTrackingTouch(sliders[i]);
            Phone.idle();
            // Tint turns colours in whole numbers and Smooth's blur keeps 16-bit colours: both round a little.
            assertTrue("slider " + i, difference(this.editor.Orignal, shown(this.editor)) <= 8);
            // Moving by a third of the slider's range must change some channel by more than 20.
            sliders[i].setProgress(sliders[i].getProgress() + sliders[i].getMax() / 3);
            this.editor.onStopTrackingTouch(sliders[i]);
            Phone.idle();
            assertTrue("slider " + i, difference(this.editor.Orignal, shown(this.editor)) > 20);
        }
        // At progress 295, brightness adds 40 to each channel. The blue check holds only if the
        // base blue at (10, 10) is at most 215, so that it does not clip.
        this.editor.seekBar_bight.setProgress(255 + 40);
        this.editor.onStopTrackingTouch(this.editor.seekBar_bight);
        Phone.idle();
        int before = this.editor.Orignal.getPixel(10, 10), after = shown(this.editor).getPixel(10, 10);
        assertEquals(Color.blue(before) + 40, Color.blue(after));
    }

    @Test
    public void dragMovesTheShownSliderByHalfTheDistance() {
        this.editor.findViewById(R.id.btn_bright).performClick();
        long now = SystemClock.uptimeMillis();
        // The drag runs along one row from x 100 to x 160, a distance of 60 pixels.
        this.editor.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        this.editor.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 200, 0));
        this.editor.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 200, 0));
        Phone.idle();
        // Half of 60 is 30, added to the brightness slider's unchanged point of 255.
        assertEquals(255 + 30, this.editor.seekBar_bight.getProgress());
        int before = this.editor.Orignal.getPixel(10, 10), after = shown(this.editor).getPixel(10, 10);
        assertEquals(Color.blue(before) + 30, Color.blue(after));
    }

    @Test
    public void pixelRules() {
        // The pixels go in row by row: 0xFF0A80F0 and black on top, white and mid grey below.
        Bitmap bmp = Bitmap.createBitmap(new int[]{0xFF0A80F0, 0xFF000000, 0xFFFFFFFF, 0xFF808080}, 2, 2, Bitmap.Config.ARGB_8888);
        // Brightness 40 adds 0x28 to each channel: 0x0A becomes 0x32, 0x80 becomes 0xA8, and 0xF0
        // clips at 0xFF.
        assertEquals(0xFF32A8FF, Image_Procesing_Function.doBrightness(bmp, 40).getPixel(0, 0));
        // Minus 40 clips red at 0 and gives 0x58 for green and 0xC8 for blue.
        assertEquals(0xFF0058C8, Image_Procesing_Function.doBrightness(bmp, -40).getPixel(0, 0));

        // As the two checks show, mode 1 swaps rows and mode 2 swaps columns.
        Bitmap flippedDown = Image_Procesing_Function.flip(bmp, 1), flippedAcross = Image_Procesing_Function.flip(bmp, 2);
        assertEquals(bmp.getPixel(0, 0), flippedDown.getPixel(0, 1));
        assertEquals(bmp.getPixel(0, 0), flippedAcross.getPixel(1, 0));

        // Contrast 100 spreads channels away from the middle, and -100 pulls them towards it.
        int more = Image_Procesing_Function.createContrast(bmp, 100).getPixel(0, 0);
        int less = Image_Procesing_Function.createContrast(bmp, -100).getPixel(0, 0);
        assertTrue(Color.red(more) < 10 && Color.blue(more) > 240);
        assertTrue(Color.red(less) > 10 && Color.blue(less) < 240);
        // Mid grey stays the same at contrast 0.
        assertEquals(bmp.getPixel(1, 1), Image_Procesing_Function.createContrast(bmp, 0).getPixel(1, 1));

        // Styles run from 1 to 47; 0 and 48 return null.
        assertNull(BitmapFilter.changeStyle(bmp, 0));
        assertNull(BitmapFilter.changeStyle(bmp, 48));
    }

    @Test
    public void reliefComparesLikeChannelsAndBlurKeepsTheEdges() {
        // Blue-grey on top, black below. Relief compares each pixel with the one two rows up.
        int[] pixels = new int[36];
        // Cells 0 to 17 are rows 0 to 2 of the 6 by 6 picture, and cells 18 to 35 are rows 3 to 5.
        Arrays.fill(pixels, 0, 18, 0xFF3080C0);
        Arrays.fill(pixels, 18, 36, Color.BLACK);
        Bitmap steps = Bitmap.createBitmap(pixels, 6, 6, Bitmap.Config.ARGB_8888);
        Bitmap relief = BitmapFilter.changeStyle(steps, 4);
        // Under style 4, pixel (3, 2) is compared with row 0 and (3, 3) with row 1. Both must come
        // out black.
        assertEquals(Color.BLACK, relief.getPixel(3, 2));
        assertEquals(Color.BLACK, relief.getPixel(3, 3));
        // The blur of style 7 must keep the top row's blue above 0xB0, close to its base value of
        // 0xC0.
        assertTrue(Color.blue(BitmapFilter.changeStyle(steps, 7).getPixel(3, 0)) > 0xB0);
    }
}
