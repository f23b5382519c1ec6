/*
 * Launcher that shows no layout of its own. It asks for the storage permission if it is not yet
 * held, opens the system gallery picker and passes the chosen image's URI string to
 * Edit_Image_Activity with FORM set to 0. It then finishes. The picker opens either straight from
 * onCreate, when the permission is already held, or from the permission callback.
 */
package com.bramerel.college.effect.pro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The launcher: asks for the storage permission, lets the user pick a photo from the gallery and
 * opens it in Edit_Image_Activity.
 */
public class MainActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            pick();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * The picker opens here whatever the user answered; requestCode and grantResults are not
     * examined.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pick();
    }

    private void pick() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result skips the editor launch.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            startActivity(new Intent(this, Edit_Image_Activity.class)
                    .putExtra("FORM", 0)
                    .putExtra("img_url", data.getData().toString()));
        }
        // Runs on every result, so backing out of the gallery also closes this activity.
        finish();
    }
}
