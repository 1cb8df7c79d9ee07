/*
 * Draws a centred text with LINES vertical bars on each side, placed as mirror images of each
 * other. startRecord posts waveTask, which raises phase and reposts itself every updateSpeed ms
 * while recording is true. onDraw sizes each bar from a sine of phase, so the heights seem to
 * travel along the row. stopRecord clears the flag, drops the pending task and resets phase;
 * detaching from the window calls it, so no task stays queued.
 */
package com.torvalio.gas.textSpeech.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.torvalio.gas.textSpeech.R;

/**
 * A text in the middle with a row of vertical lines on each side that move like a voice wave while recording.
 */
public class LineWaveVoiceView extends View {
    private static final int LINES = 8;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int updateSpeed;
    private String text = "";
    private boolean recording;
    private float phase;
    private final Runnable waveTask = new Runnable() {
        @Override
        public void run() {
            // If a run was already queued when stopRecord cleared the flag, this check ends the
            // loop without reposting.
            if (recording) {
                phase += 0.5f;
                invalidate();
                postDelayed(this, updateSpeed);
            }
        }
    };

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        linePaint.setColor(a.getColor(R.styleable.LineWaveVoiceView_voiceLineColor, Color.BLACK));
        linePaint.setStrokeWidth(a.getDimension(R.styleable.LineWaveVoiceView_voiceLineWidth, 2 * density));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(a.getColor(R.styleable.LineWaveVoiceView_voiceTextColor, Color.GRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.LineWaveVoiceView_voiceTextSize, 14 * density));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default is 100 ms between frames, and the floor of 16 ms keeps redraws to roughly
        // one per display frame at most.
        updateSpeed = Math.max(16, a.getInt(R.styleable.LineWaveVoiceView_updateSpeed, 100));
        a.recycle();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void startRecord() {
        // Without this guard, a second start would queue a second task and make the wave move
        // twice as fast.
        if (!recording) {
            recording = true;
            post(waveTask);
        }
    }

    public void stopRecord() {
        recording = false;
        removeCallbacks(waveTask);
        // Resetting phase means the next recording starts from the same shape, and the still state
        // shows short bars.
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRecord();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The distance from the centre to the innermost bar: half the text width plus a margin of
        // three stroke widths.
        float textHalf = textPaint.measureText(text) / 2f + linePaint.getStrokeWidth() * 3;
        float gap = linePaint.getStrokeWidth() * 3;
        // The stroke width is subtracted so the round caps stay inside the view. For example,
        // height 100 and stroke 4 give a maxH of 46.
        float maxH = getHeight() / 2f - linePaint.getStrokeWidth();
        // Each bar's sine is shifted by 0.7 rad from its neighbour, and heights run from 0.2·maxH
        // to maxH; with maxH 46 that is 9.2 to 46.
        for (int i = 0; i < LINES; i++) {
            // Still: short lines; recording: heights follow a travelling sine wave.
            float h = recording ? maxH * (0.2f + 0.8f * Math.abs((float) Math.sin(phase + i * 0.7f))) : maxH * 0.2f;
            // For example, text 60 px wide with stroke 2 gives textHalf 36 and gap 6, so bar 2
            // sits 48 px left and right of the centre.
            float dx = textHalf + i * gap;
            canvas.drawLine(cx - dx, cy - h, cx - dx, cy + h, linePaint);
            canvas.drawLine(cx + dx, cy - h, cx + dx, cy + h, linePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // down until the glyphs are centred on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
