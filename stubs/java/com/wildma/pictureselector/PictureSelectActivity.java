// Stand-in for com.wildma.pictureselector (not served by any registry): a small working replacement
// written from this app's calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick an image with the system picker, crops it into filesDir/pictures and returns
 * RESULT_OK with a PictureBean (cropped, as the library's selectPicture() does) under PICTURE_RESULT;
 * otherwise RESULT_CANCELED.
 */
public class PictureSelectActivity extends Activity {
    private static final int PICK_IMAGE = 1;
    private static final int SIZE = 200;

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
        File file = requestCode == PICK_IMAGE && resultCode == RESULT_OK && picked != null ? crop(picked) : null;
        if (file != null) {
            PictureBean bean = new PictureBean(file.getAbsolutePath(), Uri.fromFile(file), true);
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, bean));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Crops the picked image to a 200x200 centre square in a new app file; null if it cannot be read. */
    private File crop(Uri source) {
        File dir = new File(getFilesDir(), "pictures");
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".png");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap picked = in == null ? null : BitmapFactory.decodeStream(in);
            if (picked == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            int side = Math.min(picked.getWidth(), picked.getHeight());
            Bitmap square = Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2,
                    (picked.getHeight() - side) / 2, side, side);
            try (OutputStream out = new FileOutputStream(file)) {
                Bitmap.createScaledBitmap(square, SIZE, SIZE, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
