/*
 * Lets the user edit and store a display name. Cancel closes the screen, the clear icon empties
 * the field, and save stores the trimmed text under Constants.USER_NAME.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;

public class UpdateNameActivity extends BaseActivity {

    @BindView(R.id.et_name_input)
    EditText et_name_input;
    private Context context;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_update_name_layout;
    }

    @Override
    protected void initViews() {
        context = this;
    }

    @OnClick({R.id.tv_name_cancel, R.id.iv_clear, R.id.btn_save_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name_cancel:
                finish();
                break;
            case R.id.iv_clear:
                et_name_input.setText("");
                break;
            case R.id.btn_save_name:
                // The text is trimmed first, so whitespace-only input is rejected with a message
                // and nothing is stored.
                String content = et_name_input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMsg(getString(R.string.me_name_null));
                    return;
                }
                showLoadingDialog();
                // The save and finish run 100 ms later behind a loading dialog; content was
                // captured as a local, so the value saved is the one checked above.
                new Handler().postDelayed(() -> {
                    StorageDataUtils.saveString(Constants.USER_NAME, content);
                    hideLoadingDialog();
                    finish();
                }, 100);
                break;
        }
    }
}
