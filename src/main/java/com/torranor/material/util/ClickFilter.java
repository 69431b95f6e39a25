package com.torranor.material.util;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Drops repeated taps: a view id is let through again only once CLICK_INTERVAL has passed since
 * its last allowed click.
 */
public class ClickFilter {

    private static final long CLICK_INTERVAL = 500;

    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static synchronized boolean isClickAllowed(int viewId) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(viewId);
        if (last != null && now - last < CLICK_INTERVAL) {
            return false;
        }
        lastClickTimes.put(viewId, now);
        return true;
    }
}
