package com.bramerel.college.effect.pro;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): opens the app with the photo given as -Dphoto=... and writes
 * the edit screen to target/screen.png. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Edit_Image_Activity editor = Phone.start(new File(System.getProperty("photo")));
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            Phone.screen(editor).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Edit screen written to " + out.getAbsolutePath());
    }
}
