/*
 * Clips the ImageView's normal drawing to a circle: the image is drawn into an offscreen layer,
 * every pixel outside the circle is erased, and the layer is then composited back.
 */
package com.torranor.material.components.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image cut to the largest circle centred in the view.
 */
@android.annotation.SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outside = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR sets the covered pixels to transparent, whatever colour the paint has.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The image is drawn into its own layer, and everything outside the circle is cleared.
        int saved = canvas.saveLayer(0, 0, width, height, null);
        super.onDraw(canvas);
        // The path is a reused field, so it is reset on each pass; otherwise every draw would add
        // another circle to it.
        outside.reset();
        outside.setFillType(Path.FillType.INVERSE_WINDING);
        // The radius is half the shorter side: a 100x60 view gets a circle centred at 50,30 with
        // radius 30.
        outside.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.drawPath(outside, clearPaint);
        canvas.restoreToCount(saved);
    }
}
