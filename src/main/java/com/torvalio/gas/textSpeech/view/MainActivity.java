/*
 * Hosts a two-tab screen, Home and Me, with one fragment for each tab. Tab clicks and first launch
 * go through showFragment, which hides every fragment it knows and then adds or shows the chosen
 * one; highlightTab and the title are kept in step with it. The homeFragment and meFragment fields
 * are shared state: they stay null until first shown, and after recreation they are looked up
 * again by tag. When the update check asks for it, storage permissions are checked or requested
 * first, and the update dialog only appears once both are granted. Otherwise the user is offered
 * the app's system settings.
 */
package com.torvalio.gas.textSpeech.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.UpdateDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.view.fragment.HomeFragment;
import com.torvalio.gas.textSpeech.view.fragment.MeFragment;
import com.torvalio.gas.textSpeech.wheel.Constants;

public class MainActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.item_iv_1)
    ImageView itemIv1;
    @BindView(R.id.item_tv_1)
    TextView itemTv1;
    @BindView(R.id.item_iv_2)
    ImageView itemIv2;
    @BindView(R.id.item_tv_2)
    TextView itemTv2;


    /**
     * Sent with the permission request so that onRequestPermissionsResult can tell this request's
     * answer from any other.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // After recreation the fields start null while the FragmentManager restores its
            // fragments itself. Looking them up by the class-name tags given in showFragment stops
            // showFragment from adding a second instance of a fragment that already exists.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
            // initViews marked the home tab; a restored Me tab takes the highlight and title back.
            if (meFragment != null && !meFragment.isHidden()) {
                highlightTab(1);
                titleTextView.setText("Me");
            }
        } else {
            // Only a fresh start adds a fragment here, since a restored state already holds its
            // fragments.
            showFragment(0);
        }
    }


    @Override
    protected void initViews() {
        highlightTab(0);
        titleTextView.setText("Home");

        // The update dialog is reached only through checkPermissions, so storage access is settled
        // before it is shown.
        if (ToolUtils.checkTimeUpdate()) {
            checkPermissions();
        }
        // Runs only while no phone value is stored. Afterwards PHONE is non-empty, so later
        // launches skip it unless PHONE is cleared again.
        if (TextUtils.isEmpty(StorageDataUtils.getString(Constants.PHONE, ""))) {
            // One random suffix is shared by both saved values, so the stored phone and user name
            // carry the same suffix.
            String stringRandom = ToolUtils.getStringRandom();
            StorageDataUtils.saveString(Constants.PHONE, "TTS" + stringRandom);
            StorageDataUtils.saveString(Constants.USER_NAME, "游客" + stringRandom);
        }
    }


    @OnClick({R.id.item_1, R.id.item_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_1:
                showFragment(0);
                highlightTab(0);
                titleTextView.setText("Home");
                break;
            case R.id.item_2:
                showFragment(1);
                highlightTab(1);
                titleTextView.setText("Me");
                break;
        }
    }

    private HomeFragment homeFragment;
    private MeFragment meFragment;

    /**
     * index 0 selects Home and 1 selects Me; any other value hides every fragment and shows
     * nothing. Each fragment is added once, with its class name as tag, and is only shown after
     * that. Its view therefore survives tab switches instead of being recreated.
     */
    private void showFragment(int index) {
        // 开启tranaction，这里可以设置tranaction动画
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hiding everything first makes sure that at most one fragment is visible when the
        // transaction commits.
        hideFragment(transaction);
        switch (index) {
            case 0: {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container, homeFragment, HomeFragment.class.getName());
                } else {
                    transaction.show(homeFragment);
                }
                break;
            }
            case 1: {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.container, meFragment, MeFragment.class.getName());
                } else {
                    transaction.show(meFragment);
                }
                break;
            }
        }
        transaction.commit();
    }

    /**
     * Fragments never shown yet are still null and are skipped.
     */
    private void hideFragment(FragmentTransaction tran) {
        if (homeFragment != null) {
            tran.hide(homeFragment);
        }
        if (meFragment != null) {
            tran.hide(meFragment);
        }
    }

    /**
     * Both tabs are first reset to the normal icon and grey text, and then one is marked selected.
     * index 0 marks Home and any other value marks Me.
     */
    private void highlightTab(int index) {

        for (int i = 0; i < 2; i++) {
            itemIv1.setImageResource(R.mipmap.icon_home_normal);
            itemIv2.setImageResource(R.mipmap.icon_my_normal);
            itemTv1.setTextColor(getResources().getColor(R.color.color_979797));
            itemTv2.setTextColor(getResources().getColor(R.color.color_979797));

            if (index == 0) {
                itemIv1.setImageResource(R.mipmap.icon_home_select);
                itemTv1.setTextColor(getResources().getColor(R.color.color_zhu));
            } else {
                itemIv2.setImageResource(R.mipmap.icon_my_select);
                itemTv2.setTextColor(getResources().getColor(R.color.color_zhu));
            }
        }

    }

    private void checkPermissions() {
        String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // If both are already granted, no system prompt is shown and the dialog opens at once.
        if (checkPermissionAllGranted(permissions)) {
            showTipUpdate();
        } else {
            //如果没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
        }
    }


    //检查是否拥有指定的所有权限
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            // An empty array passes this loop and counts as all granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to requests with any other code are ignored here.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as not granted.
            boolean allGranted = grantResults.length > 0;
            //判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                // For example, [GRANTED, DENIED] stops at the second entry with allGranted false,
                // so openAppDetails runs instead of the update dialog.
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                showTipUpdate();
            } else {
                //弹出对话框引导用户去设置, 打开应用详细设置界面

                openAppDetails();

            }
        }
    }

    /** 打开 APP 的详情设置 */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("授权提醒");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package: URI points the details screen at this app's own settings page.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // The settings page opens as a new task, is kept out of history and recents, and does
            // not stay on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        // A null listener just dismisses the dialog, so declining leaves the permissions as they
        // are.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void showTipUpdate() {
        UpdateDialog updateDialog = new UpdateDialog(context, "版本更新", "发现有新版本，赶紧更新吧！", 1, Constants.APK_URL);
        // Marked not cancelable, so the back key and outside taps do not dismiss it.
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

}
