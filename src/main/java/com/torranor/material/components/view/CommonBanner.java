/*
 * Builds an image carousel: a ViewPager plus a row of dot indicators, inflated from layout_banner
 * and auto-advanced by a Handler-posted task. Calls must follow an order: setAdapter and
 * setPageCount, then inflate, then setBottomMargin, setPageMargins or createIndicators (all of
 * which use the inflated views), then attach, then startAutoScroll. currentPosition, shared by
 * page selection, the scroll task, the dots and click dispatch, is always the pager item reduced
 * modulo pageCount, so pageCount must be non-zero.
 */
package com.torranor.material.components.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torranor.material.R;
import com.torranor.material.util.ValueUtils;

public class CommonBanner extends FrameLayout implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    private Activity activity;
    private View rootView;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private PagerAdapter adapter;
    private TextView[] indicators;
    private ItemClickListener clickListener;
    /**
     * Page index in 0..pageCount-1, used for the highlighted dot and the index passed to the click
     * listener.
     */
    private int currentPosition = 0;
    private int pageCount;
    /**
     * Press and release times used by onTouch to tell a tap from a swipe.
     */
    private long touchUpTime = 0;
    private long touchDownTime = 0;
    private Handler handler = null;
    private AutoScrollTask autoScrollTask = null;
    private int intervalSeconds = 5;
    private PageSelectListener pageListener;

    /**
     * Each constructor casts the context to Activity, so building this with any other context
     * throws ClassCastException.
     */
    public CommonBanner(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    public CommonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;

    }

    public CommonBanner(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        this.activity = (Activity) context;
    }

    public CommonBanner setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public CommonBanner setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    /**
     * The cast assumes the indicator's parent supplies FrameLayout.LayoutParams; the value is in
     * pixels, not dp.
     */
    public CommonBanner setBottomMargin(int margInPx) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        lp.bottomMargin = margInPx;
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    /**
     * Both arguments are dp; example at density 2: gap 8 gives a 16 px page margin and margin 12
     * gives 24 px left and right. The pager's layout params are replaced with MATCH_PARENT by
     * WRAP_CONTENT.
     */
    public CommonBanner setPageMargins(int gap, int margInPx) {
        viewPager.setPageMargin(dpToPx(gap));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(dpToPx(margInPx), 0, dpToPx(margInPx), 0);
        viewPager.setLayoutParams(layoutParams);
        return this;
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    public CommonBanner inflate() {
        // Inflated with no parent, so the view stays detached until attach adds it to this layout.
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_banner, null);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_ad);
        indicatorLayout = (LinearLayout) rootView.findViewById(R.id.ll_ad_indicator);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnTouchListener(this);
        viewPager.addOnPageChangeListener(this);
        return this;
    }
    /**
     * new Handler binds to the calling thread's Looper, so call this on a thread that has one.
     * Calling it again while running only changes the interval used for later posts.
     */
    public CommonBanner startAutoScroll(int seconds) {
        intervalSeconds = seconds;
        if (handler == null) {
            handler = new Handler();
        }

        if (autoScrollTask == null) {
            autoScrollTask = new AutoScrollTask();
        }
        autoScrollTask.start();
        return this;
    }

    /**
     * Clearing running also stops a run already queued, and it keeps onAttachedToWindow from
     * restarting the loop.
     */
    public void removeBanner() {
        if (handler != null && autoScrollTask != null) {
            autoScrollTask.running = false;
            handler.removeCallbacks(autoScrollTask);
        }
        if (rootView != null) {
            removeView(rootView);
            rootView = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes callbacks before reposting so a detach and reattach never queue two tasks.
        if (handler != null && autoScrollTask != null && autoScrollTask.running) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, intervalSeconds * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null && autoScrollTask != null) {
            // running stays true here, so the loop resumes on the next attach.
            handler.removeCallbacks(autoScrollTask);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float padding, int offset) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // The adapter may report more items than real pages; example: item 7 with 3 pages selects
        // index 1.
        this.currentPosition = (arg0 % pageCount);
        setImageBackground(currentPosition);
        if (ValueUtils.isNotNull(pageListener)) {
            pageListener.onPageSelected(currentPosition);
        }
    }

    private void setImageBackground(int position) {
        // Before createIndicators the indicators array is null, so this guard avoids a
        // NullPointerException.
        if (!indicatorsCreated) {
            return;
        }
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                // The selected dot is 10 by 4 dp and the others 4 by 4 dp; the bottom margin of 10
                // is raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(10), dpToPx(4));
                params.setMargins(dpToPx(indicatorSpacing) / 2, 0, dpToPx(indicatorSpacing) / 2, 10);
                indicators[i].setLayoutParams(params);
                indicators[i].setBackgroundResource(R.drawable.dot_select);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(4), dpToPx(4));
                params.setMargins(dpToPx(indicatorSpacing) / 2, 0, dpToPx(indicatorSpacing) / 2, 10);
                indicators[i].setLayoutParams(params);
                indicators[i].setBackgroundResource(R.drawable.dot_normal);
            }
        }
    }

    //图片轮播任务
    private class AutoScrollTask implements Runnable {
        boolean running = false;

        public void start() {
            if (!running) {
                running = true;
                handler.removeCallbacks(this);
                handler.postDelayed(this, intervalSeconds * 1000);
            }
        }

        @Override
        public void run() {
            if (running) {
                // Advances from the pager's actual item, not currentPosition; example: item 5 with
                // 3 pages moves to 6 and selects index 0.
                int nextPosition = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(nextPosition);

                currentPosition = nextPosition % pageCount;
                setImageBackground(currentPosition);
                // Reposting keeps the loop alive until running is cleared.
                handler.postDelayed(this, intervalSeconds * 1000);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(int index);
    }

    public interface PageSelectListener {
        void onPageSelected(int index);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a press shorter than 100 ms counts as a click: down at t and up at t+80 reports
        // currentPosition, while t+150 does not. Returning false lets the pager still handle
        // swipes.
        if (clickListener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    touchUpTime = System.currentTimeMillis();
                    if ((touchUpTime - touchDownTime) < 100) {
                        clickListener.onItemClick(currentPosition);
                    }
                    break;
            }
        }
        return false;
    }


    /**
     * Requires inflate first; adding the same rootView twice throws IllegalStateException because
     * it already has a parent.
     */
    public CommonBanner attach() {
        addView(rootView);
        return this;
    }

    /**
     * Set by createIndicators; setImageBackground checks it before it touches the dots.
     */
    private boolean indicatorsCreated = false;
    private int indicatorSpacing;


    public CommonBanner createIndicators(int spacing) {
        indicatorSpacing = spacing;
        indicatorsCreated = true;


        // One dot per page, with the dot at currentPosition drawn selected; requires inflate and
        // setPageCount first.
        indicators = new TextView[pageCount];

        for (int i = 0; i < pageCount; i++) {
            TextView imageView = new TextView(activity);
            if (i == currentPosition) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(10), dpToPx(4));
                params.setMargins(dpToPx(spacing) / 2, 0, dpToPx(spacing) / 2, 10);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.dot_select);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(4), dpToPx(4));
                params.setMargins(dpToPx(spacing) / 2, 0, dpToPx(spacing) / 2, 10);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.dot_normal);
            }
            indicators[i] = imageView;
            indicatorLayout.addView(imageView);
        }
        return this;
    }


    /**
     * Rounds to nearest by adding 0.5 before truncating; example: 10 dp at density 2.75 gives 27.5
     * + 0.5, so 28 px.
     */
    public int dpToPx(float dp) {
        return (int)
                (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
