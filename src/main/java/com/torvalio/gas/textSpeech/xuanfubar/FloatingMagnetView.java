/*
 * Makes a floating view, inflated from en_floating_view, follow the finger. On down it records the
 * raw touch point and its own position. On move it shifts by the raw delta once past the touch
 * slop. On up it either slides to the nearer side edge or, if it never moved, reports a tap to
 * listener. Raw coordinates are used because the view moves under the finger. The parent must be a
 * View, and its size bounds the drag.
 */
package com.torvalio.gas.textSpeech.xuanfubar;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;

/**
 * The floating view (en_floating_view: an icon and a text). It can be dragged, sticks to the
 * nearer side edge when released, and reports taps to its MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    /**
     * The values captured at ACTION_DOWN; every move is measured from them for the whole gesture.
     */
    private float downRawX, downRawY, downX, downY;
    private boolean moved;
    MagnetViewListener listener;

    public FloatingMagnetView(Context context) {
        super(context);
        inflate(context, R.layout.en_floating_view, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setIcon(int resId) {
        ((ImageView) findViewById(R.id.icon)).setImageResource(resId);
    }

    void setText(String text) {
        ((TextView) findViewById(R.id.tv_xuanfu)).setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX, dy = event.getRawY() - downRawY;
                // Once moved is set it stays set, so small movements back inside the slop keep
                // following the finger.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    View parent = (View) getParent();
                    setX(downX + dx);
                    // Only y is clamped to the parent; x can go past the sides until release snaps
                    // it back to an edge.
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), downY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    View parent = (View) getParent();
                    // For example, with parent width 1080 and view width 200, x 300 gives a centre
                    // of 400 < 540, so the view slides to 0; x 600 gives 700, so it slides to 880.
                    boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                } else if (listener != null) {
                    listener.onClick(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
