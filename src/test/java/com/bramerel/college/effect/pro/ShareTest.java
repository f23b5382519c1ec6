/*
 * Checks what the edit screen does when its share popup, its loading dialogs and its GPU filter
 * list are used. Each test starts from a fresh editor on a 90 by 60 photo. The popup tests go
 * through choose, which clicks the share button, takes the latest popup window and taps the item
 * with a given title. Phone.idle is called before results are read, and shown from EditScreenTest
 * gives the bitmap on display. The Wallpaper shadow stands in for WallpaperManager across the
 * whole class, so the wallpaper test can read back the bitmap it was given.
 */
package com.bramerel.college.effect.pro;

import static com.bramerel.college.effect.pro.EditScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bramerel.college.effect.pro.jp.co.cyberagent.android.gpuimage.sample.GPUImageFilterTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The share button's popup (save, share, wallpaper), the loading dialogs and the GPU strip's
 * filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareTest.Wallpaper.class)
public class ShareTest {
    /**
     * The phone's wallpaper service. Robolectric's own shadow of it needs classes of a later
     * Android than this one, so this one keeps the bitmap that it is given.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so it holds the bitmap from the most recent setBitmap call in this process; only
         * setAsWallpaperUsesTheShownPicture reads it.
         */
        static Bitmap bitmap;

        /**
         * While this shadow is configured, it handles WallpaperManager.setBitmap: it sets no
         * wallpaper and only stores the argument.
         */
        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            Wallpaper.bitmap = bitmap;
        }
    }

    private Edit_Image_Activity editor;

    @Before
    public void start() throws Exception {
        this.editor = Phone.start(Phone.photo(90, 60));
    }

    /**
     * Opens the share popup and taps the item with the given title.
     */
    private void choose(String title) {
        this.editor.findViewById(R.id.Edit_Btn_Share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup items = (ViewGroup) popup.getContentView();
        // The popup must hold exactly three items. If no title matches, nothing is clicked, and
        // the popup is then still showing at the final check.
        assertEquals(3, items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().equals(title)) {
                items.getChildAt(i).performClick();
            }
        }
        assertFalse(popup.isShowing());
    }

    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        // The toast's view is read as a LinearLayout whose second child holds the message text.
        return ((TextView) ((LinearLayout) view).getChildAt(1)).getText().toString();
    }

    @Test
    public void saveWritesAJpegAndMakesItTheBase() {
        // Progress 300 is 45 above 255, where brightness leaves the picture unchanged (see
        // StylesTest). So the shown picture differs from the base before saving.
        this.editor.seekBar_bight.setProgress(300);
        this.editor.onStopTrackingTouch(this.editor.seekBar_bight);
        Phone.idle();
        Bitmap edited = shown(this.editor);
        choose("Save");
        // Saving makes the shown bitmap object itself the new base picture.
        assertSame(edited, this.editor.Orignal);
        // One file is expected in CollegeEffectPro on external storage. listFiles gives null if
        // that folder was never made, and the next line then throws.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "CollegeEffectPro").listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, giving the type and size without decoding pixels; width 90 is
        // the photo's.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(90, options.outWidth);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareSendsTheShownPicture() {
        choose("Share");
        // The share item starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(this.editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(this.editor.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(this.editor.getString(R.string.signature), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream names a file written from the shown picture; its height is the photo's 60.
        assertEquals(60, BitmapFactory.decodeFile(stream.getPath()).getHeight());
    }

    @Test
    public void setAsWallpaperUsesTheShownPicture() throws Exception {
        choose("Set As Wallpaper");
        // It is the same object, so the wallpaper gets the displayed bitmap itself.
        assertSame(shown(this.editor), Wallpaper.bitmap);
        assertEquals("Set Successfully!!", toastText());
    }

    @Test
    public void loadingDialogsCloseWhenTheWorkEnds() {
        this.editor.findViewById(R.id.Btn_Effect).performClick();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Thumb...", shadowOf(loading).getMessage());
        // The thumbnail dialog must be closed once the queued work has run.
        Phone.idle();
        assertFalse(loading.isShowing());

        ((LinearLayout) this.editor.findViewById(R.id.Lyt_Effect)).getChildAt(0).performClick();
        Dialog applying = ShadowDialog.getLatestDialog();
        assertEquals("Apply Effect", shadowOf((ProgressDialog) applying).getMessage());
        Phone.idle();
        assertFalse(applying.isShowing());
    }

    @Test
    public void gpuStripHasOneFilterOfEachType() {
        List<GPUImageFilterTools.FilterType> types = GPUImageFilterTools.getEffectFilter();
        assertTrue(types.size() >= 12);
        assertEquals(types.size(), this.editor.flarr.size());
        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < types.size(); i++) {
            Class<?> kind = this.editor.flarr.get(i).getClass();
            // Filter i must be of a class whose upper-cased simple name contains the name of type
            // i. This ties the filter list to the order of getEffectFilter.
            assertTrue(kind.getSimpleName(), kind.getSimpleName().toUpperCase().contains(types.get(i).name()));
            kinds.add(kind);
        }
        // Equal sizes mean that no two filters share a class.
        assertEquals(types.size(), kinds.size());
    }
}
