/*
 * Centred confirmation dialog for a chosen piece of music. The constructor stores the name, icon
 * name and tip and sizes the window through TipsDialog.centerWindow; onCreate then fills
 * dialog_audition_layout and wires both buttons.
 */
package com.torvalio.gas.textSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.ToolUtils;

/**
 * Shows the picked music's name and icon with a tip. Save calls agree(), close calls cancel();
 * both close the dialog.
 */
public class AuditionDialog extends Dialog {
    /**
     * These are read only in onCreate, so later changes cannot reach an already created dialog.
     */
    private final String title, logo, tip;
    private OnClickListener onClickListener;

    public AuditionDialog(Context context, String title, String logo, String tip) {
        super(context, R.style.Theme_Picker);
        this.title = title;
        this.logo = logo;
        this.tip = tip;

        // Sizing happens in the constructor, before any view exists; Dialog already owns its
        // window at that point.
        TipsDialog.centerWindow(this, context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audition_layout);
        ((TextView) findViewById(R.id.tv_music_dialog_name)).setText(title);
        // With a blank logo, the layout's own image stays. Otherwise logo is a drawable name that
        // ToolUtils.getIdForIcon resolves to a resource id.
        if (!TextUtils.isEmpty(logo)) {
            ((ImageView) findViewById(R.id.iv_dialog_circle_bg_point)).setImageResource(ToolUtils.getIdForIcon(logo));
        }
        TextView tvTip = findViewById(R.id.tv_tip_title);
        tvTip.setText(tip);
        tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        // Each button dismisses first and then notifies. With no listener set, both buttons only
        // close the dialog.
        findViewById(R.id.btn_music_dialog_save).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.agree();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> {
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
