/*
 * Wraps one private SharedPreferences file. The token and user helpers go through the generic
 * string accessors, and the user is stored as Gson JSON and read back into UserInfoBean. Every
 * write uses apply, which updates the in-memory values at once and writes to disk in the
 * background. Each clear method removes only its own key and leaves other settings in place.
 */
package com.selteza.biglion.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selteza.biglion.bean.UserInfoBean;

/**
 * Login state (token, the logged-in user as JSON, the remembered login name) and plain settings,
 * all in one SharedPreferences file.
 */
public final class SPUtils {

    private static final String NAME = "biglion";
    private static final String TOKEN = "token";
    private static final String USER = "userInfo";
    private static final String LOGIN_USER_NAME = "loginUserName";

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void updataToken(Context context, String token) {
        setPrefString(context, TOKEN, token);
    }

    public static String getToken(Context context) {
        // The empty default makes a missing token read as "", which RetrofitClient and
        // CommonUtil.isLogin treat as logged out.
        return getPrefString(context, TOKEN, "");
    }

    public static void clearToken(Context context) {
        sp(context).edit().remove(TOKEN).apply();
    }

    /**
     * Null when nobody is logged in.
     */
    public static UserInfoBean getUserInfo(Context context) {
        String json = getPrefString(context, USER, null);
        // A missing key and an empty string both map to null, so Gson parses only stored JSON.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoBean.class);
    }

    public static void updataUser(Context context, UserInfoBean user) {
        // Storing null through putString removes the key, so getUserInfo then returns null.
        setPrefString(context, USER, user == null ? null : new Gson().toJson(user));
    }

    public static void updateUserInfo(Context context, UserInfoBean user) {
        updataUser(context, user);
    }

    public static void clearUserInfo(Context context) {
        sp(context).edit().remove(USER).apply();
    }

    public static void clearLoginUserName(Context context) {
        sp(context).edit().remove(LOGIN_USER_NAME).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
