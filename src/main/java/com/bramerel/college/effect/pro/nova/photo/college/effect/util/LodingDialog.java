package com.bramerel.college.effect.pro.nova.photo.college.effect.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal progress dialog with a message, shown as soon as it is made.
 */
public class LodingDialog {
    private final ProgressDialog dialog;

    public LodingDialog(Context context, String message) {
        this(context, message, false);
    }

    public LodingDialog(Context context, String message, boolean cancelable) {
        this.dialog = new ProgressDialog(context);
        this.dialog.setMessage(message);
        this.dialog.setCancelable(cancelable);
        this.dialog.show();
    }

    public void hide() {
        this.dialog.dismiss();
    }
}
