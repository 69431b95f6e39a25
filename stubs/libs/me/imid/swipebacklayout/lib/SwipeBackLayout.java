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
 * Wraps an activity's decor content. A rightward drag that starts within the edge size of the left
 * edge (the one edge the app tracks) moves the content along; released past a third of the width it
 * finishes the activity, otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;

    private Activity activity;
    private View content;
    private boolean trackLeftEdge = true;
    private int edgeSize;
    private boolean enableGesture = true;
    private final int touchSlop;
    private float downX;
    private boolean fromEdge;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        trackLeftEdge = (edgeFlags & EDGE_LEFT) != 0;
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

    /** Slides the content out to the right and finishes the activity. */
    private void scrollToFinishActivity() {
        if (activity == null || activity.isFinishing()) return;
        content.animate().translationX(getWidth()).setDuration(200).withEndAction(() -> {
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
                dragging = false;
                fromEdge = trackLeftEdge && downX < edgeSize;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = fromEdge && ev.getX() - downX > touchSlop;
                return dragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null || !fromEdge) return false;
        if (!dragging) {
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || ev.getX() - downX <= touchSlop) return true;
            dragging = true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content.getTranslationX() / getWidth() > 1 / 3f && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    scrollToFinishActivity();
                } else {
                    content.animate().translationX(0).setDuration(200).start();
                }
                return true;
        }
        return true;
    }
}
