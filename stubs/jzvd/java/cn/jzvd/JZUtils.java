package cn.jzvd;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Stand-in for JiaoZiVideoPlayer 7.0.x's JZUtils: the Wi-Fi check and the playback position kept
 * per URL, from which a player resumes.
 */
public class JZUtils {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static SharedPreferences progress(Context context) {
        return context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE);
    }

    /**
     * The position is stored exactly as given. JiaoZiVideoPlayer 7.0.x stores 0 for a position
     * under five seconds and saves nothing when its SAVE_PROGRESS switch is off.
     */
    static void saveProgress(Context context, Object url, long position) {
        progress(context).edit().putLong(String.valueOf(url), position).apply();
    }

    static long getSavedProgress(Context context, Object url) {
        return progress(context).getLong(String.valueOf(url), 0);
    }

    /**
     * A null url clears every saved position.
     */
    public static void clearSavedProgress(Context context, Object url) {
        if (url == null) {
            progress(context).edit().clear().apply();
        } else {
            progress(context).edit().remove(url.toString()).apply();
        }
    }

    static String stringForTime(long ms) {
        long seconds = ms / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
