/*
 * Maps the file's extension to a MIME type, exposes the file through a FileProvider content URI
 * whose authority is the package name plus ".provider", and starts ACTION_VIEW with read
 * permission granted to the receiving app. checkEndsWithInStringArray is a separate suffix test
 * that ignores the case of the input.
 */
package com.selteza.biglion.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a local file in another app, typed by its extension.
 */
public final class NOpenFiles {

    private NOpenFiles() {
    }

    public static void openFile(Context context, File file) {
        String name = file.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a non-activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            XToast.toast(context, "没有可以打开此文件的应用");
        }
    }

    public static boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
        for (String aEnd : fileEndings) {
            // Only the input is lowercased, so the endings must be lowercase. "Clip.MP4" matches
            // ".mp4".
            if (checkItsEnd.toLowerCase().endsWith(aEnd)) return true;
        }
        return false;
    }
}
