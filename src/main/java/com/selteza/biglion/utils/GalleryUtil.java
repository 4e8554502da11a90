package com.selteza.biglion.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/**
 * Saves a picture into the public Pictures folder (or the app's own one when that can't be
 * written) and tells the media scanner.
 */
public final class GalleryUtil {

    private static File photoFile;

    private GalleryUtil() {
    }

    public static void saveBmp2Gallery(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.mkdirs() && !dir.canWrite()) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        photoFile = XImageUtil.getFile(new File(dir, fileName).getAbsolutePath(), bitmap);
        MediaScannerConnection.scanFile(context, new String[]{photoFile.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    /**
     * The file the last saveBmp2Gallery wrote.
     */
    public static File getPhotoFile() {
        return photoFile;
    }
}
