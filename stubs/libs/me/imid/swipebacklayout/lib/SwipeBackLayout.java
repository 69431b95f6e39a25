// Small stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no package registry here serves; written from the app's calls.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's decor content. A horizontal drag that starts within the edge size of a tracked
 * edge moves the content along; released past a third of the width it finishes the activity,
 * otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 1 << 1;
    public static final int EDGE_BOTTOM = 1 << 3;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    private Activity activity;
    private View content;
    private int trackingEdges = EDGE_LEFT;
    private int edgeSize;
    private boolean enableGesture = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int dragEdge;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackingEdges = edgeFlags;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Moves the activity's decor child into this layout. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** Slides the content out and finishes the activity. */
    public void scrollToFinishActivity() {
        if (activity == null || activity.isFinishing()) return;
        View target = content != null ? content : this;
        int width = getWidth();
        float to = dragEdge == EDGE_RIGHT ? -width : dragEdge == EDGE_BOTTOM ? 0 : width;
        float toY = dragEdge == EDGE_BOTTOM ? -getHeight() : 0;
        target.animate().translationX(to).translationY(toY).setDuration(200).withEndAction(() -> {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                dragEdge = edgeAt(downX, downY);
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragEdge != 0 && moved(ev) > touchSlop;
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null || dragEdge == 0) return false;
        if (!dragging) {
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || moved(ev) <= touchSlop) return true;
            dragging = true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragEdge == EDGE_BOTTOM) content.setTranslationY(Math.min(0, ev.getY() - downY));
                else if (dragEdge == EDGE_RIGHT) content.setTranslationX(Math.min(0, ev.getX() - downX));
                else content.setTranslationX(Math.max(0, ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float done = dragEdge == EDGE_BOTTOM ? -content.getTranslationY() / getHeight()
                        : Math.abs(content.getTranslationX()) / getWidth();
                if (done > 1 / 3f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    scrollToFinishActivity();
                } else {
                    content.animate().translationX(0).translationY(0).setDuration(200).start();
                }
                return true;
        }
        return true;
    }

    private int edgeAt(float x, float y) {
        if ((trackingEdges & EDGE_LEFT) != 0 && x < edgeSize) return EDGE_LEFT;
        if ((trackingEdges & EDGE_RIGHT) != 0 && x > getWidth() - edgeSize) return EDGE_RIGHT;
        if ((trackingEdges & EDGE_BOTTOM) != 0 && y > getHeight() - edgeSize) return EDGE_BOTTOM;
        return 0;
    }

    private float moved(MotionEvent ev) {
        return dragEdge == EDGE_BOTTOM ? downY - ev.getY()
                : dragEdge == EDGE_RIGHT ? downX - ev.getX() : ev.getX() - downX;
    }
}
