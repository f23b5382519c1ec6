package com.bramerel.college.effect.pro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's part, for the tests and the start command: a media store that names each picked
 * file in its "_data" column, the answers to the launcher's permission request and gallery pick,
 * background tasks run at once, and a picture of the screen.
 */
public class Phone {
    /**
     * The edit screen last opened, for tests that pause and resume it.
     */
    public static ActivityController<Edit_Image_Activity> controller;

    public static class MediaStoreProvider extends ContentProvider {
        static final List<String> files = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri))});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Starts the launcher, grants the storage permission when it asks, picks the photo in the gallery and opens
     * the edit screen that the launcher starts.
     */
    public static Edit_Image_Activity start(File photo) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.files.add(photo.getAbsolutePath());
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStoreProvider.files.size() - 1);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        if (shadow.getLastRequestedPermission() != null) {
            String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
            shadowOf(launcher.getApplication()).grantPermissions(asked);
            launcher.onRequestPermissionsResult(0, asked, new int[]{0});
        }
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("no gallery pick: " + pick);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return open(shadow.getNextStartedActivity());
    }

    public static Edit_Image_Activity open(Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(Edit_Image_Activity.class, intent).setup();
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A JPEG of the given size: colour ramps with a dark disc and a light bar, so it has edges.
     */
    public static File photo(int w, int h) throws IOException {
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int dx = x - w / 3, dy = y - h / 2;
                boolean disc = dx * dx + dy * dy < h * h / 9, bar = x > w * 2 / 3 && x < w * 5 / 6;
                int r = 40 + x * 200 / w, g = 40 + y * 200 / h, b = 140;
                pixels[y * w + x] = disc ? 0xFF302010 : bar ? 0xFFE0E8F0 : 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    public static Bitmap screen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
