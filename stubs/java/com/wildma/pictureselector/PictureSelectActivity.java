// Stand-in for com.wildma.pictureselector (not served by any registry): a small working replacement
// written from this app's calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image with the system picker, copies it into filesDir/pictures and returns
 * RESULT_OK with a PictureBean (not cropped) under PICTURE_RESULT; otherwise RESULT_CANCELED.
 */
public class PictureSelectActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = data != null ? data.getData() : null;
        File file = requestCode == PICK_IMAGE && resultCode == RESULT_OK && picked != null ? copy(picked) : null;
        if (file != null) {
            PictureBean bean = new PictureBean(file.getAbsolutePath(), Uri.fromFile(file), false);
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, bean));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Copies the picked content into a new app file; null if it cannot be read. */
    private File copy(Uri source) {
        File dir = new File(getFilesDir(), "pictures");
        File file = new File(dir, "picture_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(source)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
