/*
 * Shows a clear icon as the right compound drawable only while the field is focused and non-empty,
 * and empties the field when a tap lands on that icon. updateClearIcon recomputes this after every
 * text change, after every focus change and once at construction, and it keeps the other three
 * compound drawables. onTouchEvent locates the icon from the gap between the total right padding
 * and the plain right padding. setShakeAnimation plays a horizontal wobble.
 */
package com.torvalio.gas.textSpeech.wheel;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.torvalio.gas.textSpeech.R;

/**
 * EditText with a clear icon on the right while it has focus and text; tapping the icon empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.icon_clear);
        // a drawable without its own size (e.g. a shape) gets the text's height
        int size = mClearDrawable.getIntrinsicWidth() > 0 ? mClearDrawable.getIntrinsicWidth() : (int) getTextSize();
        // setCompoundDrawables uses the bounds exactly as they are set, so they must be set here
        // or the icon would draw with zero size.
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // Sets the initial state, because any text from XML was applied by super before the
        // watcher was added.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // d holds the left, top, right and bottom drawables, and only the right one is swapped.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon occupies the strip from getWidth()-getTotalPaddingRight() to
        // getWidth()-getPaddingRight(). With width 300, total right padding 60 and padding 12, an
        // ACTION_UP with x between 240 and 288 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Shakes the field sideways, e.g. to point at an empty input.
     */
    public void setShakeAnimation() {
        // CycleInterpolator(5) turns the 0-to-10px move into five sine cycles over 1000 ms. The
        // field swings between +10 and -10px five times and ends where it started.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
