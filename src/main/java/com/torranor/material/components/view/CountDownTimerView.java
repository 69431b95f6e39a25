package com.torranor.material.components.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts down a number of seconds set with setTimeMiao, showing "HH:mm:ss" (with
 * "N天" in front when a day or more is left). At zero it shows "00:00:00" and tells the
 * OnTimeEndListener once.
 */
@android.annotation.SuppressLint("AppCompatCustomView")
public class CountDownTimerView extends TextView {

    private long seconds;
    private long endTime;
    private boolean running;
    private OnTimeEndListener timeEndListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long left = remainingSeconds();
            setText(format(left));
            if (left <= 0) {
                running = false;
                if (timeEndListener != null) {
                    timeEndListener.onTimeEnd();
                }
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Seconds to count down from, as text; takes effect at the next start. Text that is not a
     * number, and a negative number, count as 0.
     */
    public void setTimeMiao(String seconds) {
        long value;
        try {
            value = Long.parseLong(seconds.trim());
        } catch (Exception e) {
            value = 0;
        }
        this.seconds = Math.max(0, value);
        setText(format(this.seconds));
    }

    public void setTimeEndListener(OnTimeEndListener listener) {
        this.timeEndListener = listener;
    }

    /**
     * Starts (or restarts) the countdown from the seconds last set.
     */
    public void startCountDown() {
        removeCallbacks(ticker);
        endTime = SystemClock.elapsedRealtime() + seconds * 1000;
        running = true;
        post(ticker);
    }

    public void start() {
        startCountDown();
    }

    private long remainingSeconds() {
        long left = endTime - SystemClock.elapsedRealtime();
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    private static String format(long totalSeconds) {
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long secs = totalSeconds % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天" + time : time;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row recycled back on screen picks up where the clock is now.
        if (running) {
            removeCallbacks(ticker);
            post(ticker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    public interface OnTimeEndListener {
        void onTimeEnd();
    }
}
