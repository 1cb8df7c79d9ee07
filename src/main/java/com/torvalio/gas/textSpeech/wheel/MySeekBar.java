/*
 * Draws a horizontal seek bar by hand: a rounded track, a filled part up to the thumb, an optional
 * circle thumb, and an optional number above it, all styled from XML attributes read once in the
 * constructor. clamp keeps progress within 0..maxProgress. setProgress changes it silently, while
 * touch changes it and tells the listener only when the value differs. onMeasure, onDraw and
 * onTouchEvent all inset the track by the enlarged thumb radius at both ends, so the drawn thumb
 * and the touch mapping agree and the thumb never leaves the view. dragging enlarges the thumb
 * from press to release.
 */
package com.torvalio.gas.textSpeech.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torvalio.gas.textSpeech.R;

/**
 * Horizontal progress bar with a round thumb (the "sun"); dragging it reports the new progress.
 */
public class MySeekBar extends View {
    /**
     * Called only from touch handling, with the value already clamped.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int bgColor, progressColor, sunColor, textColor;
    private final float circleRadius, radiusXY, textHeight, textSize, zoomSun;
    private final boolean showSun, showText;
    private int maxProgress, progress;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        bgColor = a.getColor(R.styleable.MySeekBar_bgColor, Color.LTGRAY);
        progressColor = a.getColor(R.styleable.MySeekBar_progressColor, Color.BLUE);
        sunColor = a.getColor(R.styleable.MySeekBar_sunColor, Color.WHITE);
        textColor = a.getColor(R.styleable.MySeekBar_setTextColor, Color.DKGRAY);
        circleRadius = a.getDimension(R.styleable.MySeekBar_circleRadius, 8 * dp);
        radiusXY = a.getDimension(R.styleable.MySeekBar_radiusXY, 3 * dp);
        textHeight = a.getDimension(R.styleable.MySeekBar_setTextHeight, 6 * dp);
        textSize = a.getDimension(R.styleable.MySeekBar_setTextSize, 12 * dp);
        zoomSun = a.getFloat(R.styleable.MySeekBar_zoomSun, 1.3f);
        showSun = a.getBoolean(R.styleable.MySeekBar_showSun, true);
        showText = a.getBoolean(R.styleable.MySeekBar_showText, false);
        // A floor of 1 keeps the divisions in onDraw and in the touch mapping valid.
        maxProgress = Math.max(1, a.getInt(R.styleable.MySeekBar_maxProgress, 100));
        // This must come after maxProgress is set, because clamp reads it.
        progress = clamp(a.getInt(R.styleable.MySeekBar_progress, 0));
        a.recycle();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb without reporting to the listener. */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    /**
     * With maxProgress 100, -5 becomes 0, 150 becomes 100, and 40 stays 40.
     */
    private int clamp(int p) {
        return Math.max(0, Math.min(maxProgress, p));
    }

    /**
     * The enlarged radius is used for the insets and the height even when not dragging, so there
     * is always room for the larger thumb.
     */
    private float sunRadius() {
        return circleRadius * zoomSun;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text size is set first so getFontSpacing measures this bar's text and not whatever
        // the shared paint last held.
        paint.setTextSize(textSize);
        // For example, circleRadius 16 px with zoom 1.3 gives a sunRadius of 20.8 and h of 41.6
        // when there is no text.
        float h = 2 * sunRadius() + (showText ? textHeight + paint.getFontSpacing() : 0);
        // Rounding up, as in 41.6 to 42, avoids clipping the thumb, and the padding is added on
        // top.
        int want = (int) Math.ceil(h) + getPaddingTop() + getPaddingBottom();
        // The width takes whatever the parent offers, while the height asks for want within the
        // limits of the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(want, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + sunRadius();
        float right = getWidth() - getPaddingRight() - sunRadius();
        // The thumb centre sits one sunRadius above the bottom padding, which leaves the space
        // above it for the number.
        float cy = getHeight() - getPaddingBottom() - sunRadius();
        // For example, with left 20, right 220 and progress 25 of 100, x is 70.
        float x = left + (right - left) * progress / maxProgress;
        // The track's half-height is never below 2 px, even when the corner radius is smaller.
        float half = Math.max(radiusXY, 2);
        paint.setColor(bgColor);
        rect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(rect, radiusXY, radiusXY, paint);
        paint.setColor(progressColor);
        rect.set(left, cy - half, x, cy + half);
        canvas.drawRoundRect(rect, radiusXY, radiusXY, paint);
        if (showSun) {
            paint.setColor(sunColor);
            canvas.drawCircle(x, cy, dragging ? sunRadius() : circleRadius, paint);
            // The second circle outlines the thumb in the progress colour. The style goes back to
            // FILL afterwards because the same paint fills the tracks on the next draw.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(progressColor);
            canvas.drawCircle(x, cy, dragging ? sunRadius() : circleRadius, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (showText) {
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The number's baseline sits textHeight above the top of the enlarged thumb, following
            // the thumb's x.
            canvas.drawText(String.valueOf(progress), x, cy - sunRadius() - textHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stops a parent, such as a scroll container, from taking over the gesture
                // partway through a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through: a press also moves the thumb
            case MotionEvent.ACTION_MOVE:
                float left = getPaddingLeft() + sunRadius();
                float width = getWidth() - getPaddingRight() - sunRadius() - left;
                // For example, with left 20, width 200, touch x 120 and max 100, the result is
                // 100/200·100 = 50. The divisor never drops below 1 if the view is narrower than
                // both insets.
                int p = clamp(Math.round((event.getX() - left) / Math.max(1f, width) * maxProgress));
                // Moves that stay on the same step report nothing, and setProgress never reaches
                // the listener.
                if (p != progress) {
                    progress = p;
                    if (listener != null) listener.onProgressChanged(p);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
