/*
 * Draws a full-screen splash overlay over an activity's content, with a loaded image at the top, a
 * fixed image at the bottom and a countdown skip label. A Handler ticks once per second. When the
 * count reaches zero, onFinished(false) is reported; a tap on the label reports onFinished(true),
 * and a tap on the image reports onSkip. The finished flag lets only the first of these three
 * events reach the listener. The activity and the image are static fields shared by all instances
 * and are cleared on detach. The view never removes itself, so the listener's callbacks are where
 * the overlay can be taken down.
 */
package com.torranor.material.components.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torranor.material.R;
import com.torranor.material.network.bean.GuidanceData;
import com.torranor.material.util.ImageLoader;

public class SplashView extends FrameLayout {
    /**
     * Each constructor overwrites this with its own activity. On detach it is cleared only if it
     * still holds this view's activity.
     */
    public static Activity activity;
    TextView skipText;
    /**
     * Seconds left, with a default of 3. The countdown is already running from the constructor
     * before showSplashView may change it.
     */
    private Integer countdown = 3;
    /**
     * This is set by whichever comes first: the timeout, a tap on the label or a tap on the image.
     * It blocks any later report.
     */
    private boolean finished = false;
    private SplashListener listener = null;
    private Handler handler = new Handler();
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // For example, a count of 3 ticks 2, 1, 0 about one second apart. At 0 the label hides
            // and, if nothing finished earlier, onFinished(false) is reported. The task is not
            // reposted after that.
            countdown--;
            setDuration(countdown);
            if (countdown == 0) {
                if (!finished) {
                    finished = true;
                    dismiss(false);
                }
            } else {
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };
    /**
     * Each initViews replaces this shared image. showSplashView loads the remote image into it.
     */
    public static ImageView splashImage;

    private GradientDrawable background = new GradientDrawable();

    /**
     * 构造函数
     *
     * @param activity  目标Activity
     */
    public SplashView(Activity activity) {
        super(activity);
        SplashView.activity = activity;
        initViews();
    }

    /**
     * 设置闪屏界面停留时间，0表示不自动关闭
     *
     * @param countdown 停留时间，单位：秒
     */
    private void setDuration(Integer countdown) {
        // A nonzero count updates the label text. Zero hides the label, and nothing here shows it
        // again.
        this.countdown = countdown;
        if (countdown == 0) {
            skipText.setVisibility(GONE);
        } else {
            skipText.setText(String.format("%d s | 跳过", countdown));
        }
    }

    /**
     * 设置发生跳转事件时的监听器
     * @param listener 监听器
     */
    private void setOnSplashImageClickListener(final SplashListener listener) {
        // With a null listener the image gets no click handler and the listener field stays null,
        // so dismiss reports nothing.
        if (listener == null) {
            return;
        }
        this.listener = listener;
        splashImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the image does not stop the handler. The countdown keeps running to
                // zero, but finished then stops onFinished from firing.
                if (!finished) {
                    finished = true;
                    listener.onSkip();
                }
            }
        });
    }

    void initViews() {

        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#66333333"));
        splashImage = new ImageView(activity);
        splashImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        splashImage.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
        LayoutParams splImgLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        splImgLp.gravity = Gravity.TOP;

        ImageView bottom = new ImageView(activity);
        bottom.setImageResource(R.drawable.splash_img_bottom);
        LayoutParams bottomLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLp.gravity = Gravity.BOTTOM;
        // Children are drawn in the order they are added, so the bottom image covers the top one
        // where they overlap, and the skip label, added last, is on top.
        addView(splashImage, splImgLp);
        addView(bottom, bottomLp);
        // Making the image clickable lets it take taps instead of passing them through to the
        // activity content below.
        splashImage.setClickable(true);

        skipText = new TextView(activity);
        LayoutParams skipLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipLayout.gravity = Gravity.RIGHT | Gravity.TOP;
        // 16dp is converted to pixels. At a density of 2.0 this gives 32px, used for the top and
        // right margins.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources()
                .getDisplayMetrics());
        skipLayout.setMargins(0, margin, margin, 0);
        skipText.setGravity(Gravity.CENTER);
        skipText.setTextColor(activity.getResources().getColor(R.color.cg3g3g3));
        skipText.setBackgroundResource(R.drawable.splash_view_skip_text_view_bg);
        skipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        addView(skipText, skipLayout);

        skipText.setOnClickListener(view -> {
            // A tap on the label reports onFinished(true) and stops the countdown.
            if (!finished) {
                finished = true;
                dismiss(true);
            }
        });

        setDuration(countdown);
        // The first tick comes one second after construction.
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * 展示闪屏界面
     *
     * @param activity         目标Activity
     * @param duration         停留时间，单位：秒
     * @param listener         发生点击事件时的监听器
     */
    @SuppressLint("RestrictedApi")
    public static void showSplashView(Activity activity, int duration, GuidanceData.DataBean dataBean, SplashListener listener) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The content frame must already hold the activity's layout, so this must run after
        // setContentView.
        if (parent == null || parent.getChildCount() == 0) {
            throw new IllegalStateException("You should call showSplashView() after setContentView() in Activity instance");
        }
        SplashView splashView = new SplashView(activity);
        // -1 is MATCH_PARENT. Because the overlay is added last to the content frame, it covers
        // everything already there.
        RelativeLayout.LayoutParams splashParam = new RelativeLayout.LayoutParams(-1, -1);
        splashView.setOnSplashImageClickListener(listener);
        // A duration of 0 keeps the default of 3 seconds. Any other value replaces the current
        // count.
        if (duration != 0) {
            splashView.setDuration(duration);
        }
        // At this point the static activity and image are the ones the constructor just set.
        ImageLoader.getInstance().load(SplashView.activity, splashImage, dataBean.getImgUrl());
        // The fullscreen flag is set on the window itself and is not cleared in this class.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        parent.addView(splashView, splashParam);
    }

    /**
     * isTrigger is true for a tap on the label and false for the timeout. This stops the ticks but
     * leaves the view attached.
     */
    private void dismiss(boolean isTrigger) {
        if (listener != null) {
            listener.onFinished(isTrigger);
        }
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the ticks on detach keeps the task from touching a detached view. The statics
        // are cleared only when they still belong to this instance, so a newer splash keeps its
        // references.
        handler.removeCallbacks(countdownTask);
        if (SplashView.activity == getContext()) {
            SplashView.activity = null;
        }
        if (splashImage != null && splashImage.getParent() == this) {
            splashImage = null;
        }
    }

    /**
     * Each instance calls at most one of these, and calls it at most once.
     */
    public interface SplashListener {
        void onFinished(boolean isTrigger);
        void onSkip();
    }
}
