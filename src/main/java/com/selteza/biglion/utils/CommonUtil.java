package com.selteza.biglion.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.selteza.biglion.App;
import com.selteza.biglion.activity.me.LoginActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.List;

/**
 * App-wide helpers: server "1"/"0" flags, login check, storage root, screen metrics, price, HTML
 * and version text.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /**
     * Server flags are the strings "1" and "0"; null counts as "0".
     */
    public static boolean isEquals1(String value) {
        return "1".equals(value);
    }

    /**
     * True when a token is stored. Otherwise the login screen is opened and false returned.
     */
    public static boolean isLogin(Context context) {
        return isLogin(context, true);
    }

    public static boolean isLogin(Context context, boolean promptLogin) {
        if (!TextUtils.isEmpty(SPUtils.getToken(context))) {
            return true;
        }
        if (promptLogin) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return false;
    }

    /**
     * Storage root of the app's files (handouts, downloads, photos, screenshots) in its external
     * files dir, or its internal files dir when there is no external storage.
     */
    public static String getPath() {
        File dir = App.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = App.getInstance().getFilesDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Two decimals, rounded half up: 19.0 gives "19.00", 2.675 gives "2.68".
     */
    public static String decimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Wraps a fragment in a page with a device-width viewport, images shrunk to fit the width, and
     * paragraph margins removed.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} p{margin:0}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * RichText takes the HTML fragment as it is; null becomes "".
     */
    public static String getHtmlRichTextData(String html) {
        return stringEmpty(html);
    }

    public static String stringEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * ["0","2"] with "," gives "0,2"; an empty or null list gives "".
     */
    public static String listToString(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    public static int packageCode(Context context) {
        return getVersionCode(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Goods label names come comma-separated; each goes on its own line of the tag view.
     */
    public static String lineFeedFormat(String labelNames) {
        return labelNames == null ? "" : labelNames.replaceAll("[,，]", "\n");
    }

    /**
     * The whole number in text, or fallback when text is not one: a link's "12" gives 12, "" or
     * "abc" gives fallback.
     */
    public static int parseInt(String text, int fallback) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static String toURLEncoded(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Drops the last character: "1,2," gives "1,2"; an empty or null string is returned as is.
     */
    public static String cutStringTail(String value) {
        return TextUtils.isEmpty(value) ? value : value.substring(0, value.length() - 1);
    }

    /**
     * Places the dialog's window by gravity, widthRatio of the screen width wide.
     */
    public static void dialogSet(Dialog dialog, Context context, int gravity, double widthRatio) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (getScreenWidth(context) * widthRatio);
        window.setAttributes(params);
    }
}
