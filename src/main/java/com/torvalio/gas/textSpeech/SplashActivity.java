/*
 * Gates app start on a stored agreement flag. initViews reads the flag, and while it is true
 * (including first launch, since the default is true) it shows a non-cancelable agreement dialog;
 * otherwise it opens MainActivity and finishes. Agreeing creates the save directory, clears the
 * flag and continues. Cancelling keeps the flag set and closes the activity, so the dialog returns
 * on the next launch.
 */
package com.torvalio.gas.textSpeech;

import android.os.Bundle;

import com.torvalio.gas.textSpeech.dialog.XieyiDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.view.MainActivity;
import com.torvalio.gas.textSpeech.view.activity.WebViewActivity;
import com.torvalio.gas.textSpeech.wheel.Constants;

import java.io.File;

public class SplashActivity extends BaseActivity {
    @Override
    protected void initViews() {
        boolean xieyi = StorageDataUtils.getBoolean(Constants.LOGIN_XIEYI, true);
        if (xieyi) {
            showXieyiDialog();
        } else {
            init();
        }

    }

    private void init() {
        skipIntent(MainActivity.class);
        finish();
    }

    private void showXieyiDialog() {
        XieyiDialog xieyiDialog = new XieyiDialog(this);
        // Not cancelable, so the user can leave the dialog only through agree or cancel.
        xieyiDialog.setCancelable(false);
        xieyiDialog.show();
        xieyiDialog.setOnClickListener(new XieyiDialog.OnClickListener() {
            @Override
            public void agree() {
                File sounds = new File(Constants.savePath());
                if (!sounds.exists()) {
                    // mkdir creates only the final path element, so this relies on the parent
                    // directory already existing.
                    sounds.mkdir();
                }
                StorageDataUtils.saveBoolean(Constants.LOGIN_XIEYI, false);
                init();
            }

            @Override
            public void cancel() {
                StorageDataUtils.saveBoolean(Constants.LOGIN_XIEYI, true);
                finish();
            }

            @Override
            public void treaty() {
                Bundle bundle = new Bundle();
                // Both document links open WebViewActivity; only the title string in the bundle
                // tells them apart.
                bundle.putString("title", getString(R.string.str_user_xy));
                skipIntent(bundle, WebViewActivity.class);
            }

            @Override
            public void privacy() {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.str_user_ys));
                skipIntent(bundle, WebViewActivity.class);
            }
        });
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_splash;
    }
}
