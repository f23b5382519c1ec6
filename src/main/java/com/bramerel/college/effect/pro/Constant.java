/*
 * Writes a Bitmap as a JPEG into a CollegeEffectPro folder on external storage. It then either has
 * the media scanner index the file or hands it to a share chooser, and reports the outcome with a
 * custom toast. save and share both go through write, and differ only in the file prefix and in
 * what happens after the write. Any IOException from write ends in a failure toast rather than
 * propagating. ShowToast is static and builds its view from scratch on each call, so it can be
 * used with any Context and without an instance.
 */
package com.bramerel.college.effect.pro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves and shares the edited picture, and shows toasts with an icon.
 */
public class Constant {
    public static final int CROP_FROM_CAMERA = 2;

    public void save(Context context, Bitmap bitmap) {
        try {
            File file = write(bitmap, "Image_");
            // Indexing the new path lets gallery apps list the picture; the null callback means
            // nothing waits for the scan to finish.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            ShowToast(context, R.drawable.select, "Image Saved!!");
        } catch (IOException e) {
            ShowToast(context, R.drawable.cancel, "Saving failed!!");
        }
    }

    public void share(Context context, Bitmap bitmap, String subject, String text) {
        try {
            File file = write(bitmap, "Share_");
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
            send.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(send, "Share Image"));
        } catch (IOException e) {
            ShowToast(context, R.drawable.cancel, "Sharing failed!!");
        }
    }

    public static void ShowToast(Context context, int iconRes, String text) {
        // Padding is 12 dp converted to pixels, e.g. 36 px at density 3.0; the icon is sized at
        // twice that, 24 dp square.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        // Semi-transparent dark grey (alpha 0xDD) behind the white label.
        layout.setBackgroundColor(0xDD222222);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        layout.addView(icon, new LinearLayout.LayoutParams(2 * pad, 2 * pad));
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(pad, 0, 0, 0);
        layout.addView(label);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    private static File write(Bitmap bitmap, String prefix) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "CollegeEffectPro");
        // The result of mkdirs is not checked: an existing folder is fine, and a folder that
        // cannot be made surfaces as an IOException when the stream opens.
        folder.mkdirs();
        // Names are the prefix plus the current time in milliseconds, so two writes with the same
        // prefix in the same millisecond name the same file.
        File file = new File(folder, prefix + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress throws; the JPEG quality is 95
        // of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
