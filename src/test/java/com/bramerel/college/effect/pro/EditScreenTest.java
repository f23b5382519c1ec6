/*
 * Runs the edit activity under Robolectric through Phone, which goes via the launcher and gallery
 * pick, then drives it by clicking views and calling its callbacks directly. Most checks compare
 * bitmaps by identity: Orignal is the base picture and shown() is what img_save displays, so
 * assertSame tells whether a step changed the base or only the preview. A new 120×80 photo is
 * written before each test.
 */
package com.bramerel.college.effect.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The edit screen as the launcher opens it: the photo, the banner, rotate and flip, crop, apply
 * and undo, and the other buttons of the top bar.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    private File photo;
    private Edit_Image_Activity editor;

    @Before
    public void start() throws Exception {
        this.photo = Phone.photo(120, 80);
        this.editor = Phone.start(this.photo);
    }

    /**
     * Static so FiltersTest can read the displayed bitmap too; it expects img_save to hold a
     * BitmapDrawable.
     */
    static Bitmap shown(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img_save)).getDrawable()).getBitmap();
    }

    /**
     * Idling the main looper after the click lets posted work finish before the asserts run.
     */
    private void click(int id) {
        this.editor.findViewById(id).performClick();
        Phone.idle();
    }

    @Test
    public void startShowsThePickedPhoto() {
        Bitmap shown = shown(this.editor);
        assertSame(this.editor.Orignal, shown);
        // sameAs compares pixels, so the shown picture must be the file decoded without change.
        assertTrue(BitmapFactory.decodeFile(this.photo.getPath()).sameAs(shown));
    }

    @Test
    public void photoTakenSidewaysShowsUpright() throws Exception {
        // The EXIF tag is saved before a new editor starts, so the 120×80 file must come up as
        // 80×120.
        ExifInterface exif = new ExifInterface(this.photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap shown = shown(Phone.start(this.photo));
        assertEquals(80, shown.getWidth());
        assertEquals(120, shown.getHeight());
        // Turned clockwise: the dark disc on the left of the photo is now at the top.
        assertTrue(Color.red(shown.getPixel(40, 40)) < 80);
    }

    @Test
    public void plainFilePathOpensWithFormOne() throws Exception {
        // A file larger than the screen is decoded at half its size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_Image_Activity.class)
                .putExtra("FORM", 1).putExtra("img_url", Phone.photo(1200, 800).getPath());
        // FORM 1 passes a file path instead of a gallery pick; the 1200×800 file must come up 600
        // wide.
        assertEquals(600, shown(Phone.open(intent)).getWidth());
    }

    @Test
    public void bannerFallsBackToTheSecondAdNetwork() {
        // The first ad view stays hidden and the container holds exactly one Facebook AdView.
        assertEquals(View.GONE, this.editor.findViewById(R.id.adView).getVisibility());
        LinearLayout banner = this.editor.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void rotateIsOnlyPreviewedAndFlipIsKept() {
        Bitmap base = this.editor.Orignal;
        click(R.id.btn_Rotate);
        // The rotate button must show child 7 of View_basic.
        assertEquals(7, this.editor.View_basic.getDisplayedChild());
        click(R.id.btn_rotate_left);
        // The left turn shows 80 wide, the right turn 120 again, and Orignal stays the same
        // object, so rotation changes only the preview.
        assertEquals(80, shown(this.editor).getWidth());
        click(R.id.btn_rotate_right);
        assertEquals(120, shown(this.editor).getWidth());
        assertSame(base, this.editor.Orignal);

        click(R.id.btn_Flip_H);
        // Flip changes the base: the pixel in column 0 moves to column 119, and after the vertical
        // flip row 0 moves to row 79.
        assertEquals(base.getPixel(0, 10), this.editor.Orignal.getPixel(119, 10));
        Bitmap mirrored = this.editor.Orignal;
        click(R.id.btn_Flip_V);
        assertEquals(mirrored.getPixel(5, 0), this.editor.Orignal.getPixel(5, 79));
        assertSame(this.editor.Orignal, shown(this.editor));

        // An applied turn is the new base, so the next turn is a quarter again.
        click(R.id.btn_rotate_right);
        click(R.id.img_apply_effect);
        click(R.id.btn_rotate_right);
        assertEquals(120, shown(this.editor).getWidth());
    }

    @Test
    public void cropCancelKeepsAndDoneCuts16to9() {
        Bitmap base = this.editor.Orignal;
        ViewFlipper screens = this.editor.findViewById(R.id.viewFlipper);
        click(R.id.btn_Crop);
        // Child 1 of viewFlipper is the crop screen and child 0 the editor.
        assertEquals(1, screens.getDisplayedChild());
        click(R.id.btn_crop_cancel);
        assertEquals(0, screens.getDisplayedChild());
        assertSame(base, this.editor.Orignal);

        click(R.id.btn_Crop);
        click(R.id.btn_crop_done);
        assertEquals(0, screens.getDisplayedChild());
        Bitmap cropped = this.editor.Orignal;
        assertNotSame(base, cropped);
        assertSame(cropped, shown(this.editor));
        // 120×80 is 1.5:1, so this passes only if Done cut the picture to about 1.78:1, within
        // 0.1.
        assertEquals(16 / 9f, cropped.getWidth() / (float) cropped.getHeight(), 0.1f);
    }

    @Test
    public void applyMakesTheBaseAndUndoBringsTheEarlierBack() {
        Bitmap base = this.editor.Orignal;
        click(R.id.btn_bright);
        this.editor.seekBar_bight.setProgress(355);
        // setProgress alone doesn't call the listener's stop callback, so the test calls it, then
        // idles so the effect gets drawn.
        this.editor.onStopTrackingTouch(this.editor.seekBar_bight);
        Phone.idle();
        Bitmap bright = shown(this.editor);
        click(R.id.img_apply_effect);
        // Apply must make the previewed bitmap the base object, save Undo.png in .photoeffect on
        // external storage and enable Undo.
        assertSame(bright, this.editor.Orignal);
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".photoeffect/Undo.png").isFile());
        assertTrue(this.editor.Img_Undo.isEnabled());

        click(R.id.Img_Undo);
        // One undo disables the button again and shows the restored base.
        assertFalse(this.editor.Img_Undo.isEnabled());
        assertSame(this.editor.Orignal, shown(this.editor));
        // Undo.png is a JPEG: the earlier picture comes back up to its small losses.
        int before = base.getPixel(100, 60), after = this.editor.Orignal.getPixel(100, 60);
        assertEquals(Color.green(before), Color.green(after), 6);
    }

    @Test
    public void generalTabBackAndFullVersion() {
        // The other tabs are preset so that General's switch to effect child 0 and basic child 9
        // can be seen.
        this.editor.View_Effect.setDisplayedChild(2);
        this.editor.View_basic.setDisplayedChild(3);
        click(R.id.Edit_Btn_Genrel);
        assertEquals(0, this.editor.View_Effect.getDisplayedChild());
        assertEquals(9, this.editor.View_basic.getDisplayedChild());

        click(R.id.Btn_Fullversion);
        // The full version button must start a view intent whose Uri has the market scheme.
        Intent store = shadowOf(this.editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        click(R.id.Edit_Btn_Back);
        assertTrue(this.editor.isFinishing());
    }

    @Test
    public void cropResultReplacesThePictureAndMistakesAreIgnored() {
        Bitmap crop = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // A crop result carries its bitmap in the data extra and replaces both the base and the
        // displayed picture.
        this.editor.onActivityResult(Constant.CROP_FROM_CAMERA, Activity.RESULT_OK, new Intent().putExtra("data", crop));
        assertSame(crop, this.editor.Orignal);
        assertSame(crop, shown(this.editor));

        // A result without the extra and a cancelled one with a null intent must neither throw nor
        // change the base.
        this.editor.onActivityResult(Constant.CROP_FROM_CAMERA, Activity.RESULT_OK, new Intent());
        this.editor.onActivityResult(Constant.CROP_FROM_CAMERA, Activity.RESULT_CANCELED, null);
        assertSame(crop, this.editor.Orignal);
    }

    @Test
    public void resumeShowsTheBaseAgain() {
        click(R.id.btn_bright);
        this.editor.seekBar_bight.setProgress(400);
        this.editor.onStopTrackingTouch(this.editor.seekBar_bight);
        Phone.idle();
        // The brightness preview differs from the base; a pause and resume put the base back on
        // screen.
        assertNotSame(this.editor.Orignal, shown(this.editor));
        Phone.controller.pause().resume();
        assertSame(this.editor.Orignal, shown(this.editor));
    }

    @Test
    public void decodeFileSubsamplesLargeFiles() throws Exception {
        // With IMAGE_MAX_SIZE 100, a 400×300 file comes back 100 wide, an 80×60 file at full size
        // and a missing file as null.
        this.editor.IMAGE_MAX_SIZE = 100;
        assertEquals(100, this.editor.decodeFile(Phone.photo(400, 300).getPath()).getWidth());
        assertEquals(80, this.editor.decodeFile(Phone.photo(80, 60).getPath()).getWidth());
        assertNull(this.editor.decodeFile(new File(this.photo.getParent(), "missing.jpg").getPath()));
    }
}
