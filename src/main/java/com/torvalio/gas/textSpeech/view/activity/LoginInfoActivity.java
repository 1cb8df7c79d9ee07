/*
 * Shows the device's own number, as ToolUtils.getJiamiPhone renders it, and the name
 * ToolUtils.getProvidersName returns, once storage and phone-state permissions are held. Taps lead
 * to the main screen, the other login screen or a web page. initViews starts checkPermissions.
 * When every permission is already granted, or the runtime request grants them all, message 100
 * goes to mHandler, whose handleMessage calls init to read and display the number. Any refusal
 * instead opens a dialog that offers the app's system settings page. The phone button moves on
 * only when tv_get_phone holds text, which init sets only when a number was read.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.view.MainActivity;

import java.lang.ref.WeakReference;

public class LoginInfoActivity extends BaseActivity {
    //权限检测
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    @BindView(R.id.circle_Head)
    ImageView circle_Head;
    @BindView(R.id.tv_get_phone)
    TextView tv_get_phone;
    @BindView(R.id.tv_get_values)
    TextView tv_get_values;
    /**
     * Starts empty. init overwrites it with the number read and then tests it to choose between
     * the error text and the display.
     */
    private String phone = "";
    /**
     * Created while the activity is constructed, so it delivers messages on the thread that built
     * the activity, which for a system-started activity is the main thread.
     */
    private MyHandler mHandler = new MyHandler(LoginInfoActivity.this);

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_login_info;
    }

    /**
     * 通过弱引用持有 Activity，收到消息 100 时读取本机号码
     */
    private class MyHandler extends Handler {
        WeakReference<LoginInfoActivity> activityReference;

        public MyHandler(LoginInfoActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginInfoActivity activity = activityReference.get();
            if (activity == null) {
                return;
            }
            // Only what == 100 is acted on, and both permission paths send exactly that code.
            if (msg.what == 100) {
                init();
            }
        }
    }

    @Override
    protected void initViews() {
        checkPermissions();
    }


    /**
     * The whole read and display sit in one try, so any exception thrown there is shown as a
     * message instead of ending the activity. On an empty number, the values label and a message
     * both show the same error text, and tv_get_phone is left unchanged.
     */
    private void init() {
        try {
            phone = ToolUtils.getNativePhoneNumber(LoginInfoActivity.this);
            if (TextUtils.isEmpty(phone)) {
                tv_get_values.setText(getString(R.string.str_get_phone_error));
                showMsg(getString(R.string.str_get_phone_error));
            } else {
                tv_get_values.setText(ToolUtils.getProvidersName(LoginInfoActivity.this));
                tv_get_phone.setText(ToolUtils.getJiamiPhone(phone));
            }

        } catch (Exception e) {
            showMsg(e.getMessage());
        }
    }

    @OnClick({R.id.btn_login_phone, R.id.rightImageView,
            R.id.tv_user_xieyi, R.id.tv_yinsi_zhengce, R.id.tv_login_other})
    public void onClickLoginInf(View v) {
        switch (v.getId()) {
            case R.id.btn_login_phone:
                // Blank text in tv_get_phone, after trim, means no number was shown, so the user
                // stays on this screen and sees a message.
                if (TextUtils.isEmpty(tv_get_phone.getText().toString().trim())) {
                    showMsg(getString(R.string.str_login_phone_is_null));
                    return;
                }
                skipIntent(MainActivity.class);
                // finish after skipIntent removes this screen from the back stack, so Back from
                // MainActivity does not return here.
                this.finish();
                break;
            case R.id.tv_login_other:
            case R.id.rightImageView:
                skipIntent(LoginActivity.class);
                this.finish();
                // overridePendingTransition(0, 0) right after finish turns off the transition
                // animation, so the switch to LoginActivity appears instant.
                this.overridePendingTransition(0, 0);
                break;
            case R.id.tv_user_xieyi:
                // Both agreement links open WebViewActivity and differ only in the "title" extra.
                // This activity stays open, so Back returns here.
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("title", getString(R.string.str_user_xy));
                skipIntent(agreementBundle, WebViewActivity.class);
                break;
            case R.id.tv_yinsi_zhengce:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.str_user_ys));
                skipIntent(bundle, WebViewActivity.class);

                break;
        }
    }

    private void checkPermissions() {
        // The list matches the one in requestMultiPermissions, so granting everything requested
        // also satisfies this check on the next launch.
        boolean allGranted = checkPermissionAllGranted(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        });
        if (allGranted) {
            //已经授权
            mHandler.sendEmptyMessage(100);
        } else {
            requestMultiPermissions();
        }
    }


    //检查用户是否已经授权某些权限，如果已经都授权了返回true，否则返回false
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Stops at the first permission not granted. An empty array would return true.
        for (String permission : permissions) {
            //只要有一个权限没有被授予，则直接返回 false
            boolean isGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            if (!isGranted) return false;
        }
        return true;
    }

    /**
     * 请求多个危险权限
     */
    private void requestMultiPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
        };
        // The answer arrives later in onRequestPermissionsResult with this request code; nothing
        // waits here.
        ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is handled; other codes get just the superclass call
        // above.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array (an interrupted request) counts as not granted.
            boolean isAllGranted = grantResults.length > 0;
            //判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            // A single refusal is enough to take the settings-dialog path, and then init is not
            // run.
            if (isAllGranted) {
                mHandler.sendEmptyMessage(100);
            } else {
                openAppDetails();
            }
        }
    }

    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        // The positive button opens this package's details page in system settings. NEW_TASK,
        // NO_HISTORY and EXCLUDE_FROM_RECENTS start that page in its own task, keep it out of
        // history once left, and keep it out of recents. The negative button has a null listener,
        // so it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("权限已禁用，请先到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(getString(R.string.str_cancel),null);
        builder.show();
    }
}
