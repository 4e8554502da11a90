package com.selteza.biglion.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text.
 */
public final class XDateUtils {

    private XDateUtils() {
    }

    /**
     * The pattern applied to the millis, e.g. "yyyy-MM-dd HH:mm"; durations take "mm:ss"
     * (125000 gives "02:05").
     */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String timeStampToStr(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * Countdown text of the remaining seconds, "HH:mm:ss" (90 gives "00:01:30"); millis is the
     * part below a second, which the text leaves out.
     */
    public static String format(long seconds, int millis) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
