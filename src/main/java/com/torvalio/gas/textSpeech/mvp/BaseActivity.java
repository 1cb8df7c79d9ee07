/*
 * Gives every screen the same lifecycle and helpers. onStart and onStop register the screen with
 * ToolUtils and attach or detach the shared FloatingView. The class also offers navigation,
 * toasts, clipboard copy and one lazily created loading dialog, which onDestroy hides before the
 * views are unbound.
 */
package com.torvalio.gas.textSpeech.mvp;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.xuanfubar.FloatingView;

/**
 * Base of every screen: sets the layout, binds ButterKnife views, then calls initViews. Views are
 * unbound (nulled) in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity at the start of onCreate; it is null before that.
     */
    protected Context context;
    private Unbinder unbinder;
    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    private Dialog loadingDialog;

    protected abstract int getContentViewLayout();

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getContentViewLayout());
        // Binding has to follow setContentView because it looks up views in the inflated layout.
        // initViews runs after it, so bound fields can be used there.
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    /** The floating window (xuanfubar) follows the screen in front, which ToolUtils names. */
    @Override
    protected void onStart() {
        super.onStart();
        ToolUtils.setTopActivity(this, true);
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        // The screen is deregistered and the floating view detached before super.onStop.
        ToolUtils.setTopActivity(this, false);
        FloatingView.get().detach(this);
        super.onStop();
    }

    public void skipIntent(Class<?> cls) {
        skipIntent(null, cls);
    }

    public void skipIntent(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the target screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Puts the text on the system clipboard and tells the user. */
    public void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        showMsg("已复制到剪贴板");
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
        }
        // A finishing activity cannot host a new dialog window, so showing is skipped then.
        // Checking isShowing avoids a second show call.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Non-cancelable dialog with the dialog_loading layout; shared with BaseFragment. */
    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The dialog is hidden first, so its window does not outlive the activity that owns it.
        hideLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
