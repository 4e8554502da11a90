package com.selteza.biglion.utils;

import android.os.SystemClock;

/**
 * Debounce for buttons.
 */
public final class ClickUtils {

    private static long lastClickTime;

    private ClickUtils() {
    }

    /**
     * True when called again within 800 ms of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }
}
