/*
 * Draws a ring-shaped gauge: a full track arc, then a second arc over it whose sweep is
 * proportional to progress, and the percentage text centred inside. setProgress clamps the value
 * and asks for a redraw. onDraw works out the arc bounds again from the current size and padding
 * on every pass, so the gauge follows layout changes without keeping extra state.
 */
package com.torranor.material.components.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree arc, open at the bottom: a grey track with the progress (0-100) drawn over it and
 * the percentage in the middle.
 */
public class ArcProgress extends View {

    /**
     * Angles run clockwise from the 3 o'clock direction, so 135 starts at the lower left and 135 +
     * 270 = 405, that is 45, ends at the lower right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Never changed in this class; it is both the upper clamp in setProgress and the divisor in
     * onDraw.
     */
    private int max = 100;
    private int progress;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        // Copies the stroke style, round cap and stroke width from the track, so it must run after
        // those are set; only the colour is then changed.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#5C7AAE"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    /**
     * Progress from 0 to 100; values outside are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Half the stroke is inset on each side so the thick line stays inside the square; a
        // 200x300 view with no padding and an 8-pixel stroke gets size 200 and a rect from 4,54 to
        // 196,246.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + stroke / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + stroke / 2;
        arcRect.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // SWEEP_ANGLE is a float, so the product keeps fractions: progress 33 gives 270 * 33 / 100
        // = 89.1 degrees.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / max, false, progressPaint);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit centred on the arc's middle.
        float textY = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", arcRect.centerX(), textY, textPaint);
    }
}
