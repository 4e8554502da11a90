/*
 * Reports the size of Glide's disk cache by recursively summing file lengths under its photo cache
 * directory and formatting the total with getFormatSize. It also clears the memory and disk
 * caches. The shared instance holds no state.
 */
package com.selteza.biglion.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image cache, and byte counts as text.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        return getFormatSize(folderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Clears the memory cache at once and the disk cache off the main thread.
     */
    public void clearImageAllCache(Context context) {
        // The application context keeps the background clear from holding on to an activity.
        Context app = context.getApplicationContext();
        // Glide's clearMemory must run on the main thread and clearDiskCache must not, so on the
        // main thread the two are split; any other thread clears only the disk.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for an unreadable folder, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    /**
     * 512 gives "512B", 1536 gives "1.50KB", 1258291 gives "1.20MB".
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB; 1536 passes once,
        // giving 1.5 with unit KB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes print as a whole number with no decimals.
        if (unit == 0) return (long) size + units[0];
        return BigDecimal.valueOf(size).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
