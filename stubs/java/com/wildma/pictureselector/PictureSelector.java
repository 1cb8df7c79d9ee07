// Stand-in for com.wildma.pictureselector (not served by any registry): a small working replacement
// written from this app's calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

/** Opens PictureSelectActivity; the picked picture comes back to onActivityResult under PICTURE_RESULT. */
public class PictureSelector {
    public static final int SELECT_REQUEST_CODE = 0x20;
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture() {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectActivity.class), mRequestCode);
    }
}
