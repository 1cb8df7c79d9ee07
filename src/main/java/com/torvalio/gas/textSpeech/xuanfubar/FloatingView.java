package com.torvalio.gas.textSpeech.xuanfubar;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvalio.gas.textSpeech.application.MyApplication;

/**
 * Keeps one FloatingMagnetView over the current screen. Screens hand themselves over with
 * attach(activity) when shown and detach(activity) when hidden, so the view follows the user.
 */
public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();
    private FloatingMagnetView view;
    private FrameLayout container;
    private int iconRes;
    private String text = "";
    private MagnetViewListener listener;

    public static FloatingView get() {
        return INSTANCE;
    }

    /** Shows the floating view on the attached screen (once). */
    public void add() {
        if (view == null) {
            view = new FloatingMagnetView(MyApplication.getAppContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            lp.bottomMargin = (int) (100 * view.getResources().getDisplayMetrics().density);
            view.setLayoutParams(lp);
            if (iconRes != 0) view.setIcon(iconRes);
            view.setText(text);
            view.listener = listener;
            if (container != null) container.addView(view);
        }
    }

    /** Takes the floating view off the screen and tells the listener. */
    public void remove() {
        if (view != null) {
            FloatingMagnetView old = view;
            view = null;
            if (old.getParent() != null) ((ViewGroup) old.getParent()).removeView(old);
            if (listener != null) listener.onRemove(old);
        }
    }

    public void icon(int resId) {
        iconRes = resId;
        if (view != null) view.setIcon(resId);
    }

    public void text(String text) {
        this.text = text;
        if (view != null) view.setText(text);
    }

    public void listener(MagnetViewListener listener) {
        this.listener = listener;
        if (view != null) view.listener = listener;
    }

    /** Moves the floating view (if shown) onto this screen's content. */
    public void attach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content == container) return;
        container = content;
        if (view != null) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
    }

    /** Takes the floating view off this screen, if it is there. */
    public void detach(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null && content == container) {
            if (view != null && view.getParent() == content) content.removeView(view);
            container = null;
        }
    }
}
