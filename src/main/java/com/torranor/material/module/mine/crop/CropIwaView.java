/*
 * Decodes a Uri into a bitmap, places it with one Matrix, and draws a square frame over it with
 * the outside dimmed and an optional 3×3 grid. Finger moves pan the image by the change in pointer
 * centroid, ScaleGestureDetector pinches go through scaleBy, and two fingers rotate by the change
 * in angle between them. A drag that starts near the frame border moves the frame instead.
 * currentScale follows only the zoom set by resetImage and scaleBy, and crop uses it to choose the
 * output size. CropConfig and CropOptions call back onConfigChanged and onOptionsChanged when
 * applied, and the listener is read from config at crop time.
 */
package com.torranor.material.module.mine.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.torranor.material.module.mine.crop.config.CropConfig;
import com.torranor.material.module.mine.crop.config.CropOptions;
import com.torranor.material.module.mine.crop.config.CropRequest;
import com.torranor.material.module.mine.crop.listener.CropViewListener;
import com.torranor.material.util.FileUtils;
import com.torranor.material.util.ThreadPoolHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image crop widget: shows the image of a Uri behind a fixed square frame; the user moves, zooms
 * and (when enabled) rotates the image with the fingers. crop(...) writes what lies inside the
 * frame as a PNG and reports through the config's CropViewListener on the main thread.
 */
public class CropIwaView extends View {

    /**
     * Longest side the source image is decoded to, and longest side of the cropped output.
     */
    private static final int MAX_DECODE_SIZE = 2048;
    private static final int MAX_OUTPUT_SIZE = 1080;
    /**
     * The frame is this share of the view's shorter side.
     */
    private static final float FRAME_SHARE = 0.8f;

    /**
     * Both are built with this view, so their apply() calls reach this instance's onConfigChanged
     * and onOptionsChanged.
     */
    private final CropConfig config = new CropConfig(this);
    private final CropOptions options = new CropOptions(this);

    /**
     * Maps bitmap pixels to view coordinates; every gesture post-concatenates onto it, and both
     * onDraw and crop draw through it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * In view coordinates; set by computeFrame and shifted by moveFrame.
     */
    private final RectF frame = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Lets report run the listener on the main thread even when crop finishes on a worker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScaleGestureDetector scaleDetector;

    private Bitmap bitmap;
    /**
     * Zoom at which the image just covers the frame, and the zoom now applied.
     */
    private float baseScale = 1f;
    private float currentScale = 1f;

    /**
     * Pointer centroid at the previous event; each move pans by the difference. lastAngle holds
     * the angle between the first two pointers at the previous event.
     */
    private float lastX, lastY;
    private float lastAngle;
    /**
     * True only for a drag that began in the border band with touch enabled; cleared by a second
     * finger or the end of the gesture.
     */
    private boolean movingFrame;
    private float edgeSize;

    public CropIwaView(Context context) {
        super(context);
        init(context);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropIwaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        edgeSize = 24 * density;
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        gridPaint.setColor(0x80FFFFFF);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooming about the detector's focus keeps the point between the fingers in place.
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public CropConfig getConfig() {
        return config;
    }

    public CropOptions getOptions() {
        return options;
    }

    /**
     * Decodes the image (down-sampled, turned upright after its EXIF orientation). An image that
     * cannot be read leaves the view empty, and a later crop reports failure.
     */
    public void setImageUri(Uri uri) {
        // Cleared first so that a failed decode leaves no old image. OutOfMemoryError is caught
        // too, since a large image can fail that way.
        bitmap = null;
        if (uri != null) {
            try {
                bitmap = decode(uri);
            } catch (Exception | OutOfMemoryError e) {
                bitmap = null;
            }
        }
        // Before layout the frame is empty, so this only resets the matrix, and onSizeChanged fits
        // the image later.
        resetImage();
        invalidate();
    }

    /**
     * Called by CropConfig.apply.
     */
    public void onConfigChanged() {
        // With touch enabled the frame keeps any position the user dragged it to. Before layout
        // the width is 0, so the recomputed frame is empty until onSizeChanged.
        if (!config.isTouchEnabled()) {
            // A fixed frame stays centred.
            computeFrame(getWidth(), getHeight());
        }
        invalidate();
    }

    /**
     * Called by CropOptions.apply; the zoom is brought back within the new limits.
     */
    public void onOptionsChanged() {
        if (bitmap != null) {
            // A factor of 1 leaves only the clamp in scaleBy to act. For example, with baseScale
            // 0.5 and currentScale 2, a new max of 3 limits zoom to 1.5, so the matrix shrinks by
            // 0.75 about the frame centre.
            scaleBy(1f, frame.centerX(), frame.centerY());
        }
        invalidate();
    }

    /**
     * Writes the part of the image inside the frame, on a worker thread, to
     * FileUtils.getHeaderFile(fileName); the listener hears of success or failure on the main
     * thread.
     */
    public void crop(CropRequest request) {
        final CropViewListener listener = config.getViewListener();
        // The bitmap reference, matrix and frame are captured now, so gestures or a new image
        // after this call do not change what the worker draws.
        final Bitmap source = bitmap;
        final Matrix imageMatrix = new Matrix(matrix);
        final RectF cropFrame = new RectF(frame);
        final File file;
        try {
            // An image that failed to load, a frame not yet laid out, or a failing getHeaderFile
            // (including a null request) all end in onCropFailed, which is posted rather than
            // called directly.
            if (source == null || cropFrame.isEmpty()) {
                throw new IllegalStateException("no image to crop");
            }
            file = FileUtils.getHeaderFile(request.getFileName(), getContext());
        } catch (final Exception e) {
            report(listener, null, e);
            return;
        }
        // Output keeps the source's resolution, limited to MAX_OUTPUT_SIZE on the longer side.
        float ratio = 1f / currentScale;
        float longest = Math.max(cropFrame.width(), cropFrame.height()) * ratio;
        if (longest > MAX_OUTPUT_SIZE) {
            ratio = ratio * MAX_OUTPUT_SIZE / longest;
        }
        final float outRatio = ratio;
        // At least 1 px, because createBitmap rejects a zero width or height.
        final int outWidth = Math.max(1, Math.round(cropFrame.width() * outRatio));
        final int outHeight = Math.max(1, Math.round(cropFrame.height() * outRatio));
        ThreadPoolHelper.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream out = null;
                try {
                    Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(result);
                    // Points are shifted so the frame's top-left lands on the output origin, then
                    // scaled by outRatio. Drawing with the on-screen matrix therefore reproduces
                    // exactly what lies inside the frame.
                    canvas.scale(outRatio, outRatio);
                    canvas.translate(-cropFrame.left, -cropFrame.top);
                    canvas.drawBitmap(source, imageMatrix, bitmapPaint);
                    out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument has no effect; a false return is
                    // turned into a failure.
                    if (!result.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("cannot write " + file);
                    }
                    out.flush();
                    result.recycle();
                    report(listener, file, null);
                } catch (Throwable e) {
                    report(listener, null, e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    private void report(final CropViewListener listener, final File file, final Throwable error) {
        // With no listener the file is still written, but nobody hears of it.
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onCropSuccess(file);
                } else {
                    listener.onCropFailed(error);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeFrame(w, h);
        resetImage();
    }

    private void computeFrame(int w, int h) {
        // For example, a 1080×1920 view gives side 864 and a frame from (108, 528) to (972, 1392).
        float side = Math.min(w, h) * FRAME_SHARE;
        frame.set((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
    }

    /**
     * Centres the image on the frame at the zoom where it just covers the frame.
     */
    private void resetImage() {
        matrix.reset();
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes the image cover the frame on both axes. For example, a 2000×1000
        // bitmap in an 864 frame takes max(0.432, 0.864) = 0.864 and becomes 1728×864. Centred at
        // x 540 it starts at -324, so the extra width lies outside the frame.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f,
                frame.centerY() - bitmap.getHeight() * scale / 2f);
        baseScale = scale;
        currentScale = scale;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float target = currentScale * factor;
        // The limits are relative to the covering zoom. For example, with min 1, max 3 and
        // baseScale 0.864, the zoom stays within 0.864 to 2.592.
        target = Math.max(baseScale * options.getMinScale(), Math.min(baseScale * options.getMaxScale(), target));
        // The matrix already carries currentScale, so only the ratio is applied; at a limit this
        // ratio is 1 and nothing moves.
        float applied = target / currentScale;
        matrix.postScale(applied, applied, focusX, focusY);
        currentScale = target;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The image comes first so that the dimming and the frame are drawn over it.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
        if (frame.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // The top and bottom strips span the full width and the side strips only the frame's
        // height, so no area is dimmed twice and the frame's inside stays clear.
        canvas.drawRect(0, 0, w, frame.top, dimPaint);
        canvas.drawRect(0, frame.bottom, w, h, dimPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, dimPaint);
        if (config.isGridEnabled()) {
            // Two lines each way split the frame into thirds.
            float dx = frame.width() / 3f;
            float dy = frame.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(frame.left + dx * i, frame.top, frame.left + dx * i, frame.bottom, gridPaint);
                canvas.drawLine(frame.left, frame.top + dy * i, frame.right, frame.top + dy * i, gridPaint);
            }
        }
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image, touches are consumed but do nothing.
        if (bitmap == null) {
            return true;
        }
        if (options.isScaleEnabled()) {
            // The detector is fed before the switch because a pinch also produces ACTION_MOVE, so
            // panning and zooming act together.
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                movingFrame = config.isTouchEnabled() && onFrameEdge(lastX, lastY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends any frame drag, and the reference point moves to the new
                // centroid so the image does not jump.
                movingFrame = false;
                lastX = midX(event, -1);
                lastY = midY(event, -1);
                lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = midX(event, -1);
                float y = midY(event, -1);
                if (movingFrame) {
                    moveFrame(x - lastX, y - lastY);
                } else {
                    matrix.postTranslate(x - lastX, y - lastY);
                    if (event.getPointerCount() > 1 && options.isRotationEnabled()) {
                        float angle = angle(event);
                        // The image turns about the current centroid using the angle between
                        // pointers 0 and 1 only. This does not change currentScale.
                        matrix.postRotate(angle - lastAngle, x, y);
                        lastAngle = angle;
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue from the fingers still down, so the image does not jump.
                int up = event.getActionIndex();
                lastX = midX(event, up);
                lastY = midY(event, up);
                if (event.getPointerCount() > 2) {
                    int a = up == 0 ? 1 : 0;
                    int b = up <= 1 ? 2 : 1;
                    lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(b) - event.getY(a), event.getX(b) - event.getX(a)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                movingFrame = false;
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onFrameEdge(float x, float y) {
        // The band reaches edgeSize either side of the border. If the frame is smaller than twice
        // edgeSize, the inner rect is inverted and contains nothing, so the whole outer area
        // counts.
        RectF outer = new RectF(frame.left - edgeSize, frame.top - edgeSize, frame.right + edgeSize, frame.bottom + edgeSize);
        RectF inner = new RectF(frame.left + edgeSize, frame.top + edgeSize, frame.right - edgeSize, frame.bottom - edgeSize);
        return outer.contains(x, y) && !inner.contains(x, y);
    }

    private void moveFrame(float dx, float dy) {
        // The shift is clamped so the frame stays inside the view: with frame.left at 20, a dx of
        // -50 becomes -20.
        dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
    }

    /**
     * Mean position of the pointers, leaving out the one at index skip (-1: none).
     */
    private static float midX(MotionEvent event, int skip) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getX(i);
                n++;
            }
        }
        // n is 0 only when the single pointer is the one skipped, and then the first pointer's
        // position is used.
        return n == 0 ? event.getX() : sum / n;
    }

    private static float midY(MotionEvent event, int skip) {
        float sum = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getY(i);
                n++;
            }
        }
        return n == 0 ? event.getY() : sum / n;
    }

    private static float angle(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    private Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass reads only the dimensions; on failure they come back as -1, so the loop
        // below leaves sample at 1.
        bounds.inJustDecodeBounds = true;
        InputStream in = resolver.openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        int sample = 1;
        // Powers of two are used. For example, 6000×4000 goes through 2 (3000 is still over 2048)
        // to 4, and decodes at about 1500×1000.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        Bitmap decoded;
        in = resolver.openInputStream(uri);
        try {
            decoded = BitmapFactory.decodeStream(in, null, decodeOptions);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        // Undecodable data returns null; it is raised as IOException, which setImageUri catches.
        if (decoded == null) {
            throw new IOException("cannot decode " + uri);
        }
        int degrees = readRotation(resolver, uri);
        if (degrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            // The rotated pixels go into a new bitmap, with width and height swapped for 90 and
            // 270.
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
        }
        return decoded;
    }

    private static int readRotation(ContentResolver resolver, Uri uri) {
        // ExifInterface reading from an InputStream needs API 24, so older devices keep the stored
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return 0;
            }
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Flipped and transposed orientations fall to the default and are not rotated.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
