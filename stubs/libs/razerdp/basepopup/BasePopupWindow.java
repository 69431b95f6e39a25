// Small stand-in for razerdp BasePopup 2.x (razerdp.basepopup), which no package registry here serves; written from the app's calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import razerdp.library.R$id;

/**
 * A full-screen android.widget.PopupWindow over the activity: a dimmed root (base_popup_content_root)
 * holding the subclass's content view at the popup gravity. The content view is built in the
 * constructor, so subclasses can look views up right after super(context). The back key dismisses
 * it, and so does a tap outside the content unless turned off. The show/dismiss animations of the subclass play on
 * the content view; isShowing() turns false as soon as dismiss() starts.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout rootView;
    private final View contentView;
    private final PopupWindow popupWindow;
    private boolean allowDismissWhenTouchOutside = true;
    private boolean dismissing;
    private final Runnable finishDismiss = this::finishDismiss;

    public BasePopupWindow(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setId(R$id.base_popup_content_root);
        rootView.setBackgroundColor(Color.parseColor("#8f000000"));
        contentView = onCreateContentView();
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        rootView.addView(contentView, lp);
        rootView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && allowDismissWhenTouchOutside && !isInContent(event)) {
                dismiss();
            }
            return true;
        });
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // Reached directly only by the back key; our own dismissal sets dismissing first.
                if (dismissing) super.dismiss();
                else BasePopupWindow.this.dismiss();
            }
        };
        // Covers the status bar too, so content margins count from the top of the screen.
        popupWindow.setClippingEnabled(false);
    }

    /** Builds the content view; called once, from the constructor. */
    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout keeping its root's layout params. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.gravity = gravity;
        contentView.setLayoutParams(lp);
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) {
        allowDismissWhenTouchOutside = allow;
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
        return this;
    }

    /** Shows the popup over the whole window of the activity this popup was made with. */
    public void showPopupWindow() {
        if (isShowing()) return;
        Activity activity = findActivity(context);
        View anchor = activity != null ? activity.getWindow().getDecorView() : contentView;
        if (dismissing) {
            rootView.removeCallbacks(finishDismiss);
            finishDismiss();
        }
        popupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null) contentView.startAnimation(show);
    }

    public void dismiss() {
        if (!isShowing()) return;
        dismissing = true;
        Animation hide = onCreateDismissAnimation();
        if (hide != null) {
            contentView.startAnimation(hide);
            rootView.postDelayed(finishDismiss, hide.getDuration());
        } else {
            finishDismiss();
        }
    }

    private void finishDismiss() {
        contentView.clearAnimation();
        popupWindow.dismiss();
        dismissing = false;
    }

    public boolean isShowing() {
        return popupWindow.isShowing() && !dismissing;
    }

    /** Slides between fromY and toY, in parts of the popup's height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    private boolean isInContent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        return x >= contentView.getLeft() && x < contentView.getRight()
                && y >= contentView.getTop() && y < contentView.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
