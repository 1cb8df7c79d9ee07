/*
 * Shows a consent dialog whose text links to the user agreement and the privacy policy, with
 * buttons to agree or decline. A caller-supplied OnClickListener, set through the chaining setter,
 * receives all four events. The buttons and links look up the field only when tapped, so the
 * listener may be set before or after show.
 */
package com.torvalio.gas.textSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.ScreenUtil;

public class XieyiDialog extends Dialog {
    private TextView tv_xieyi_no,tv_xieyi_yes;
    private Context mContext;
    private OnClickListener onClickListener;

    /**
     * Returns this so creation, listener and show can be chained in one expression.
     */
    public XieyiDialog setOnClickListener(XieyiDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public XieyiDialog(Context context) {
        super(context, R.style.Theme_Picker);
        this.mContext = context;

        Window dialogWindow =getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 20) * 2;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_xieyi_transparent_bg));
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xieyi_layout);
        initView();
    }

    private void initView() {
        tv_xieyi_no =  findViewById(R.id.tv_xieyi_no);
        tv_xieyi_yes = findViewById(R.id.tv_xieyi_yes);
        // Declining does not dismiss the dialog; closing it is left to the listener.
        tv_xieyi_no.setOnClickListener(v -> {
            if(onClickListener != null){
                onClickListener.cancel();
            }
        });
        // The dialog is dismissed before agree runs, so the callback sees it already closed.
        tv_xieyi_yes.setOnClickListener(v -> {
            dismiss();
            if(onClickListener != null){
                onClickListener.agree();
            }
        });
        setData();
    }

    private void setData() {
        TextView textView = findViewById(R.id.tv_version_info);
        textView.setText(getSpan());
        // The transparent highlight hides the tap background on links, and LinkMovementMethod is
        // required for ClickableSpan to receive clicks.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString getSpan() {
        View.OnClickListener privacyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the button handlers, these calls do not check for null, so a listener
                // must be set before a link is tapped.
                onClickListener.privacy();
            }
        };
        View.OnClickListener treatyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.treaty();
            }
        };
        SpannableString spString = new SpannableString(
                "亲爱的用户：您好，在您使用本应用前，请您认真阅读并了解《用户协议》" +
                        " 和" + "《隐私政策》。点击“同意”即表示已阅读并同意全部条款。");

        // Offsets count characters in the string above: the first book-title mark sits at 27,
        // followed by a space at 33 and the connecting character at 34. So 35 to 41, end
        // exclusive, covers the second bracketed title, which is routed to privacy.
        spString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//去掉下划线
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                privacyListener.onClick(widget);
            }
        }, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_zhu)), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 27 to 33 covers the first bracketed title, the user agreement, and routes it to treaty.
        spString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//去掉下划线
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                treatyListener.onClick(widget);
            }
        }, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_zhu)), 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spString;
    }

    /**
     * The dialog raises privacy and treaty from the link spans, agree and cancel from the two
     * buttons.
     */
    public interface OnClickListener {
        void privacy();

        void treaty();

        void agree();

        void cancel();
    }

}
