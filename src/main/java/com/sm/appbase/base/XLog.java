/*
 * Thin wrapper over android.util.Log. String.valueOf turns a null message into the text "null"
 * before it is logged.
 */
package com.sm.appbase.base;

import android.util.Log;

/**
 * Log facade of the app and the base library.
 */
public final class XLog {

    public static final String LOG_TAG = "XLog";

    private XLog() {
    }

    /**
     * Logs under LOG_TAG when the caller gives no tag.
     */
    public static void e(String msg) {
        e(LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
