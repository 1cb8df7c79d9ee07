/*
 * Keeps a freehand drawing in an off-screen bitmap. Each touch event extends one Path, and that
 * path is stroked into the bitmap's Canvas as it grows, so onDraw only fills the background colour
 * and copies the bitmap on top. The cache canvas only exists after onSizeChanged has seen a
 * non-zero size; before that, touches still build the path and invalidate, but nothing is kept.
 * clear() empties the bitmap, while the background colour and pen settings stay separate in
 * backColor and paint.
 */
package com.torvalio.gas.textSpeech.wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing pad: the finger's path is drawn into a bitmap over a plain background colour.
 */
public class LinePathView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Holds every stroke drawn so far; it stays null until the view first gets a non-zero size.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private int backColor = Color.TRANSPARENT;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero or negative sizes, so the old bitmap is kept until a
        // real size arrives.
        if (w <= 0 || h <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(bitmap);
        // The old drawing is copied to the top-left corner of the new bitmap, so resizing keeps
        // the strokes; anything past the new size is cut off.
        if (cacheBitmap != null) cacheCanvas.drawBitmap(cacheBitmap, 0, 0, null);
        cacheBitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backColor);
        if (cacheBitmap != null) canvas.drawBitmap(cacheBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // a tap alone leaves a dot
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // This smooths the line: the previous point is the control point and the midpoint
                // is the end. For example, last (0,0) and now (10,4) curve to (5,2), and the next
                // segment starts from there.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Closes the stroke from the last midpoint to the point where the finger lifted.
                path.lineTo(x, y);
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = x;
        lastY = y;
        if (cacheCanvas != null) {
            // The whole path since ACTION_DOWN is stroked again over what earlier events drew;
            // strokes from past gestures live only in the bitmap.
            cacheCanvas.drawPath(path, paint);
        }
        invalidate();
        return true;
    }

    /** Erases everything drawn. */
    public void clear() {
        path.reset();
        // CLEAR mode zeroes every pixel, so only backColor shows afterwards.
        if (cacheCanvas != null) cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }
}
