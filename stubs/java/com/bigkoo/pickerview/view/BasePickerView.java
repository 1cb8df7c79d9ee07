// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a small working
// replacement written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog with a bar (cancel, title, submit) over a row of NumberPicker wheels. Submit hands the
 * choice to onSubmit and closes; cancel closes and calls the cancel listener if one is set.
 */
public abstract class BasePickerView {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected final PickerOptions mOptions;
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private final LinearLayout mWheels;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        Context c = options.context;
        float dp = c.getResources().getDisplayMetrics().density;

        TextView cancel = barButton(options.textCancel, options.textColorCancel, dp);
        TextView submit = barButton(options.textSubmit, options.textColorSubmit, dp);
        TextView title = new TextView(c);
        title.setText(options.textTitle);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, WRAP, 1));
        bar.addView(submit);

        mWheels = new LinearLayout(c);
        mContainer = new LinearLayout(c);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        mContainer.addView(bar, MATCH, WRAP);
        mContainer.addView(mWheels, MATCH, WRAP);

        FrameLayout root = new FrameLayout(c);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(MATCH, WRAP,
                options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        lp.leftMargin = lp.rightMargin = options.isDialog ? (int) (30 * dp) : 0;
        root.addView(mContainer, lp);

        // In Android-PickerView a picker with isDialog false is added straight into the activity's
        // view tree and no Dialog is made; this stub shows both modes in a Dialog, pinning the
        // window to the bottom when isDialog is false.
        mDialog = new Dialog(c);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(MATCH, WRAP);
            if (!options.isDialog) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
            }
        }

        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
        });
        submit.setOnClickListener(v -> {
            onSubmit(v);
            mDialog.dismiss();
        });
    }

    /** Hands the current choice to the select listener. */
    protected abstract void onSubmit(View v);

    /** Adds a wheel of the given range; its height is visible rows times the row spacing. */
    protected NumberPicker addWheel(int min, int max, int value) {
        Context c = mOptions.context;
        // The wheels are platform NumberPicker views rather than the library's own WheelView, so
        // row height, spacing and fading only approximate the library's look.
        NumberPicker wheel = new NumberPicker(c);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setVerticalFadingEdgeEnabled(mOptions.isAlphaGradient);
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                c.getResources().getDisplayMetrics()) * mOptions.lineSpacingMultiplier;
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, (int) (row * mOptions.itemsVisibleCount), 1));
        return wheel;
    }

    protected void clearWheels() {
        mWheels.removeAllViews();
    }

    public void show() {
        mDialog.show();
    }

    /**
     * This is never null in this stub, while the library returns null here when isDialog is false.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The panel holding bar and wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    private TextView barButton(String text, int color, float dp) {
        TextView button = new TextView(mOptions.context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return button;
    }
}
