/*
 * Implements a bottom sheet dialog: the window's real content is a full-size SheetContainer, and
 * whatever view callers set becomes its single child, positioned by a top offset. After onStart or
 * a height change, needsRelayout makes the next layout pass slide the content up from the
 * container's bottom to where it fits. dismiss slides it back down and only then posts the real
 * dismissal. Taps outside the content (when cancelable) and fast downward flings dismiss it, and a
 * tap away from a focused EditText hides the keyboard.
 */
package com.torranor.material.module.goods.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.DeviceUtils;

public class SlideUpDialog extends AppCompatDialog {
    /**
     * Slide durations in milliseconds; both stay 0 until set.
     */
    private int enterDuration;
    private int exitDuration;

    private Context context;
    //提供动画效果, 这是一个抽象的类
    private Animation currentAnimation;
    private Interpolator enterInterpolator;
    private Interpolator exitInterpolator;
    //手势的管理类
    private GestureDetector gestureDetector;
    //手势速度限制
    private int flingVelocity;
    /**
     * Requested sheet height, read by SheetContainer.onMeasure: WRAP_CONTENT, MATCH_PARENT or a
     * pixel value.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Mirrors the flags passed to the superclass so SheetContainer can test them on outside taps;
     * init sets cancelable to false.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    //线程处理
    private final Handler handler = new Handler();
    /**
     * Calls the superclass dismiss directly, skipping the animated override; an
     * IllegalArgumentException from it is swallowed.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                SlideUpDialog.super.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    };
    //指定layout
    private View contentView;
    private SheetContainer container;
    /**
     * Set by onStart and setSheetHeight and cleared by the next SheetContainer layout, which then
     * starts the enter slide.
     */
    private boolean needsRelayout = false;

    public SlideUpDialog(Activity activity, int theme) {
        super(activity, theme);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // noTitle
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //屏幕的重置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window fills the width, wraps its height and sits at the bottom, and the soft
        // keyboard pans it rather than resizing it.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        //携带属性
        init(activity, theme);
        // init runs before this assignment and uses its own parameter; the field is read later
        // when the keyboard is hidden.
        context = activity;
        // On a long-screen tablet the window is instead sized to the display's full pixel width
        // and height.
        if (DeviceUtils.isLongScreen(activity) && DensityUtils.isTablet((Context) activity)) {
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = outMetrics.widthPixels;
            attributes.height = outMetrics.heightPixels;
            attributes.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(attributes);
        }
    }


    @Override
    public void addContentView(View view,
                               android.view.ViewGroup.LayoutParams params) {
        // Every content setter routes to setContent, so layout params are ignored and the view
        // replaces the current content instead of being added to it.
        setContent(view);
    }

    /**
     * 动画过渡消失
     */
    @Override
    public void dismiss() {
        // Does nothing when not showing. Otherwise the content slides from its current top to the
        // container's full height, just below the visible area, and the real dismiss is posted
        // once the slide ends.
        if (!isShowing()) {
            return;
        }
        if (contentView != null) {
            currentAnimation =
                    new SlideAnimation(contentView.getTop(), container
                            .getMeasuredHeight());
            currentAnimation.setDuration(exitDuration);
            currentAnimation.setInterpolator(exitInterpolator);
            currentAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    currentAnimation = null;
                    // Posted rather than called, so the dismissal runs after this animation
                    // callback has returned.
                    handler.post(dismissRunnable);

                }
            });

            contentView.startAnimation(currentAnimation);
        } else {
            // Without content there is nothing to slide, so only the real dismissal is posted.
            handler.post(dismissRunnable);
        }
    }

    /**
     * 内容要铺满屏幕并且重绘一次
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (contentView != null) {
            // Setting the flag and forcing layout make the next layout pass start the enter slide.
            needsRelayout = true;
            container.forceLayout();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A running slide is cancelled here. The views are kept so the dialog can be shown again.
        if (currentAnimation != null) {
            currentAnimation.cancel();
            currentAnimation = null;
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        // Also recorded in cancelable, which SheetContainer checks before dismissing on an outside
        // tap.
        setCancelableFlag(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        setTouchOutside(cancel);
    }

    @Override
    public void setContentView(View view) {
        setContent(view);
    }


    /**
     * 提供根布局全屏
     */
    protected void applyFullWidth() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置弹窗内容
     *
     * @param layoutRes
     * @return
     */
    public SlideUpDialog inflateContent(int layoutRes) {
        // A resource id of 0 is treated as no layout and leaves the content unchanged.
        if (layoutRes == 0)
            return this;
        else {
            return setContent(LayoutInflater.from(getContext()).inflate(
                    layoutRes, null));
        }
    }

    /***
     * 设置pop的高度
     *
     * @param sheetHeight
     * @return
     */
    public SlideUpDialog setSheetHeight(int sheetHeight) {
        // Only a real change has any effect. While the dialog shows content, a change forces a
        // layout that restarts the enter slide toward the new fitted position; for example,
        // switching to 600 pixels slides the content to 600 pixels above the container's bottom.
        if (height != sheetHeight) {
            this.height = sheetHeight;
            if (isShowing() && contentView != null) {
                needsRelayout = true;
                container.forceLayout();
                container.requestLayout();
            }
        }
        return this;
    }

    /**
     * 设置进入的时间
     *
     * @param duration
     * @return
     */
    public SlideUpDialog setEnterDuration(int duration) {
        enterDuration = duration;
        return this;
    }

    /**
     * 设置退出的时间
     *
     * @param duration
     * @return
     */
    public SlideUpDialog setExitDuration(int duration) {
        exitDuration = duration;
        return this;
    }


    @Override
    public void setContentView(int layoutResID) {
        inflateContent(layoutResID);
    }

    //设置动画过渡的方式
    public SlideUpDialog setInterpolators(int theme) {
        // Interpolators are created only when unset, giving a decelerating enter and an
        // accelerating exit.
        if (enterInterpolator == null) {
            enterInterpolator = new DecelerateInterpolator();
        }
        if (exitInterpolator == null) {
            exitInterpolator = new AccelerateInterpolator();
        }
        return this;
    }

    @Override
    public void setContentView(View view,
                               android.view.ViewGroup.LayoutParams params) {
        setContent(view);
    }

    private void init(Context context, int theme) {
        // The container must exist before any content is set, since setContent adds views to it.
        container = new SheetContainer(context);
        //default
        setCancelableFlag(false);
        setTouchOutside(true);
        applyFullWidth();
        setInterpolators(theme);

        // For example, a scaled system minimum of 50 px/s gives a threshold of 100 px/s.
        flingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 2;
        //手势的监听
        gestureDetector = new GestureDetector(context,
                new GestureDetector.OnGestureListener() {
                    public boolean onSingleTapUp(MotionEvent e) {
                        return false;
                    }

                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        return false;
                    }

                    public void onShowPress(MotionEvent e) {
                    }

                    /**
                     * 向下快速滑动时关闭弹窗
                     * @param e1
                     * @param e2
                     * @param velocityX X轴的滑动速度，单位为像素每秒
                     * @param velocityY Y轴的滑动速度，单位为像素每秒
                     * @return
                     */
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        // A positive velocityY is a downward fling in screen coordinates; a fast
                        // enough one starts the animated dismiss and consumes the gesture.
                        if (velocityY > flingVelocity) {
                            dismiss();
                            return true;
                        }
                        return false;
                    }

                    public void onLongPress(MotionEvent e) {
                    }

                    public boolean onDown(MotionEvent e) {
                        return false;
                    }
                });
        // The superclass setter is used here because this class's own setContentView would place
        // the container inside itself.
        super.setContentView(container);
    }

    public SlideUpDialog setTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
        return this;
    }

    public SlideUpDialog setCancelableFlag(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        return this;
    }

    /**
     * Keeps a reference for the slide animations and makes the view the container's only child.
     */
    public SlideUpDialog setContent(View view) {
        contentView = view;
        container.removeAllViews();
        container.addView(view);
        return this;
    }

    /**
     * Fills the whole dialog window and lays its single child out at contentTop, a value the
     * slides change frame by frame; it also decides which touches count as outside the content.
     */
    private class SheetContainer extends FrameLayout {
        private boolean touchStarted = false;
        /**
         * -1 means not laid out yet; the first layout sets it to the container's height, so the
         * content starts just below the visible area.
         */
        private int contentTop = -1;

        public SheetContainer(Context context) {
            super(context);
        }

        public void setContentTop(int top) {
            contentTop = top;
            View content = getChildAt(0);
            if (content != null) {
                // Moves the child by the difference instead of laying it out again; for example,
                // going from top 1000 to 900 shifts it by -100 pixels.
                content.offsetTopAndBottom(contentTop - content.getTop());
            }
        }

        /**
         * 监听底部滑动的是消失还是其他
         *
         * @param event
         * @return
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The gesture detector only sees events that neither the children nor this container's
            // onTouchEvent consumed, and returning true keeps the rest of each gesture coming
            // here.
            if (!super.dispatchTouchEvent(event)) {
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
            }
            return true;
        }

        /**
         * 布局，指定层级（父view和子view）关系，
         * 遍历子view,由里向外调用子view的layout()方法制定子view的位置(top,lift,right,bottom),
         * 众所周知，重写onLayout方法是自定义viewgroup中必须要做的事。
         * <p>
         * 为了让内容重绘
         *
         * @param changed
         * @param left
         * @param top
         * @param right
         * @param bottom
         */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right,
                                int bottom) {
            View content = getChildAt(0);

            //加载的是业务的view
            if (content != null) {
                if (contentTop < 0) {
                    contentTop = bottom - top;
                }

                // The child's bottom never ends above the container's bottom: with a 1000-pixel
                // container, top 600 and a 300-pixel child, the bottom is max(1000, 900) = 1000.
                content.layout(0, contentTop, content.getMeasuredWidth(),
                        Math.max(bottom - top, contentTop
                                + content.getMeasuredHeight()));
                if (needsRelayout) {
                    needsRelayout = false;
                    // A slide still running is cancelled, so the new enter slide starts from
                    // wherever the content currently is.
                    if (currentAnimation != null) {
                        currentAnimation.cancel();
                        currentAnimation = null;
                    }
                    //加载的是业务逻辑的view
                    if (contentView != null) {
                        final int from =
                                contentTop < 0 ? getHeight() : content.getTop();
                        // The target top puts the content's bottom on the container's bottom; for
                        // example, 1000 - 400 = 600, so a first show slides from 1000 to 600, and
                        // equal values start no slide.
                        final int to = getMeasuredHeight()
                                - contentView.getMeasuredHeight();
                        if (from != to) {
                            currentAnimation =
                                    new SlideAnimation(from, to);
                            currentAnimation.setDuration(enterDuration);
                            currentAnimation.setInterpolator(enterInterpolator);
                            currentAnimation.setAnimationListener(
                                    new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(
                                                Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(
                                                Animation animation) {
                                        }

                                        @Override
                                        public void onAnimationEnd(
                                                Animation animation) {
                                            currentAnimation = null;
                                        }
                                    });
                            contentView.startAnimation(currentAnimation);
                        }
                    }
                }
            }
        }

        /**
         * 系统会通过widthMeasureSpec、heightMeasureSpec传递到此方法中,
         * 测量view和它的所有子元素的大小,重写onMeasure方法,己定View大小
         *
         * @param widthMeasureSpec
         * @param heightMeasureSpec
         */
        @Override
        protected void onMeasure(int widthMeasureSpec,
                                 int heightMeasureSpec) {
            // The container always takes the full size it is offered, while the child is measured
            // to exactly that width.
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

            //root 就是content
            final View content = getChildAt(0);
            if (content != null) {
                // WRAP_CONTENT lets the child be at most the container height, MATCH_PARENT forces
                // it to that height, and a pixel value is clamped; for example, 1200 in a
                // 1000-pixel container measures 1000.
                switch (height) {
                    case ViewGroup.LayoutParams.WRAP_CONTENT:
                        // 添加子元素,必须调用measure方法进行测量,
                        // 否则子元素无法显示到屏幕中或者显示错误
                        content.measure(MeasureSpec.makeMeasureSpec(
                                widthSize, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(heightSize,
                                        MeasureSpec.AT_MOST));
                        break;
                    case ViewGroup.LayoutParams.MATCH_PARENT:
                        content.measure(MeasureSpec.makeMeasureSpec(
                                widthSize, MeasureSpec.EXACTLY),
                                MeasureSpec
                                        .makeMeasureSpec(heightSize,
                                                MeasureSpec.EXACTLY));
                        break;
                    default:
                        content
                                .measure(
                                        MeasureSpec
                                                .makeMeasureSpec(
                                                        widthSize,
                                                        MeasureSpec.EXACTLY),
                                        MeasureSpec
                                                .makeMeasureSpec(
                                                        Math
                                                                .min(
                                                                        height,
                                                                        heightSize),
                                                        MeasureSpec.EXACTLY));
                        break;
                }
            }
            //所有的子view
            setMeasuredDimension(widthSize, heightSize);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Runs only for touches no child handled, and the inherited handling gets the first
            // chance.
            if (super.onTouchEvent(event)) {
                return true;
            }
            switch (event.getAction()) {
                case android.view.MotionEvent.ACTION_DOWN:
                    View view = SlideUpDialog.this.getCurrentFocus();
                    // A down away from a focused EditText hides the soft keyboard before the
                    // outside check runs.
                    if (shouldHideKeyboard(view, event)) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                        if (imm != null && view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    // A down outside the content claims the gesture so that move and up events
                    // keep arriving here.
                    if (isTouchOutside(event.getX(), event.getY())) {
                        touchStarted = true;
                        return true;
                    }
                    return false;
                case android.view.MotionEvent.ACTION_MOVE:
                    return touchStarted;
                case android.view.MotionEvent.ACTION_UP:
                    // Dismisses only when the gesture both started and ended outside the content
                    // and both cancel flags are set; an outside tap is still consumed when the
                    // flags are off.
                    if (touchStarted
                            && isTouchOutside(event.getX(), event.getY())) {
                        touchStarted = false;
                        if (cancelable && canceledOnTouchOutside) {
                            dismiss();
                        }
                        return true;
                    }
                    return false;
                case android.view.MotionEvent.ACTION_CANCEL:
                    // Resets the outside-gesture mark so that a later up is not taken as an
                    // outside tap.
                    touchStarted = false;
                    return false;
            }
            return false;
        }

        /**
         * 范围弹窗外部的触摸范围
         *
         * @param x
         * @param y
         * @return
         */
        private boolean isTouchOutside(float x, float y) {
            // Points above the content's top or below its measured bottom are outside; with top
            // 600 and height 400, y 500 and y 1100 are outside and y 800 is inside.
            if (y < contentTop) {
                return true;
            }
            View content = getChildAt(0);
            return (content != null)
                    && (y > contentTop + content.getMeasuredHeight());
        }

        /**
         * 监听软键盘
         *
         * @param v
         * @param event
         * @return
         */
        public boolean shouldHideKeyboard(View v, MotionEvent event) {
            boolean shouldHideKeyboard = false;
            if (v instanceof EditText) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // Edges count as outside because the comparisons are strict, and a focused view
                // that is not an EditText never hides the keyboard.
                if (!(event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom)) {
                    shouldHideKeyboard = true;
                }
            }
            return shouldHideKeyboard;
        }
    }

    private class SlideAnimation extends Animation {
        int fromTop;
        /**
         * toHeight holds the target top, not a height.
         */
        int toHeight;

        /**
         * Creates an animation with the given parameters
         *
         * @param fromTop
         * @param toHeight
         */
        public SlideAnimation(int fromTop, int toHeight) {
            this.fromTop = fromTop;
            this.toHeight = toHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // The top moves linearly with the interpolated time; for example, going from 1000 to
            // 600 at 0.25 gives 1000 + (600 - 1000) x 0.25 = 900.
            int newTop =
                    Math.round(fromTop + (toHeight - fromTop)
                            * interpolatedTime);
            if (container != null) {
                container.setContentTop(newTop);
            } else {
                // Without a container, the animation stops itself instead of moving detached
                // content.
                cancel();
            }
        }
    }
}
