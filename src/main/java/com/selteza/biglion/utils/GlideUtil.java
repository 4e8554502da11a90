/*
 * Wraps Glide loads into an ImageView. Each load uses one image as both placeholder and error, and
 * takes one of three shapes: plain, center-cropped with rounded corners, or circle-cropped. Each
 * public method builds its RequestOptions and hands them to load, which ties the request to the
 * lifecycle of the given context.
 */
package com.selteza.biglion.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts. A placeholder of 0 means none; it also shows when the load fails.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        load(context, url, new RequestOptions().placeholder(placeholder).error(placeholder), view);
    }

    /**
     * Center-cropped, all four corners rounded by radius px.
     */
    public static void loadImageAllCircle(Context context, String url, int placeholder, int radius, ImageView view) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the final cropped
        // size.
        load(context, url, new RequestOptions().placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)), view);
    }

    public static void loadImageCircular(Context context, String url, int placeholder, ImageView view) {
        load(context, url, new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop(), view);
    }

    private static void load(Context context, String url, RequestOptions options, ImageView view) {
        Glide.with(context).load(url).apply(options).into(view);
    }
}
