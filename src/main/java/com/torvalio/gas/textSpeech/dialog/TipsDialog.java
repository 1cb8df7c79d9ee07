/*
 * Two-button prompt. The constructor stores the four texts and sizes the window; onCreate writes
 * the texts into dialog_tips_layout and wires the buttons. centerWindow is package-visible so
 * AuditionDialog gets the same width and background.
 */
package com.torvalio.gas.textSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.ScreenUtil;

/**
 * Title, message and two buttons. The left button calls agree() and leaves closing to the caller;
 * the right one closes the dialog and calls cancel().
 */
public class TipsDialog extends Dialog {
    private final String title, content, leftText, rightText;
    private OnClickListener onClickListener;

    public TipsDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context, R.style.Theme_Picker);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;

        centerWindow(this, context);
    }

    /** A centred window, 20dp from each side, on the transparent dialog background. */
    static void centerWindow(Dialog dialog, Context context) {
        Window dialogWindow = dialog.getWindow();
        // Without clearing the decor's default padding, the content would be inset inside the
        // computed window width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080 px wide screen at 3 px per dp gives 1080 - 2*60 = 960 px.
        lp.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 20) * 2;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_transparent_bg));
        dialogWindow.setAttributes(lp);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_layout);
        ((TextView) findViewById(R.id.tv_tip_title)).setText(title);
        ((TextView) findViewById(R.id.textview)).setText(content);
        TextView yes = findViewById(R.id.tv_tips_yes);
        TextView no = findViewById(R.id.tv_tips_no);
        yes.setText(leftText);
        no.setText(rightText);
        // The left button never dismisses, so the caller must close the dialog from agree(). With
        // no listener set, this button does nothing.
        yes.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.agree();
            }
        });
        no.setOnClickListener(v -> {
            // Dismiss runs before cancel(), and it runs even when no listener is set.
            dismiss();
            if (onClickListener != null) {
                onClickListener.cancel();
            }
        });
    }

    public interface OnClickListener {
        void agree();

        void cancel();
    }
}
