package com.zenretra.utils;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Guards against repeated taps on the same view.
 */
public class FastClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static final SparseArray<Long> sLastClicks = new SparseArray<>();

    /**
     * True when the click on viewId may go ahead: the previous accepted click on it was at least
     * one second ago. Only accepted clicks restart the interval.
     */
    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        Long last = sLastClicks.get(viewId);
        if (last != null && now - last < MIN_INTERVAL) {
            return false;
        }
        sLastClicks.put(viewId, now);
        return true;
    }
}
