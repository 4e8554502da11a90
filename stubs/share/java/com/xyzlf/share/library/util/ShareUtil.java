package com.xyzlf.share.library.util;

import android.app.Activity;
import android.content.Intent;

import com.xyzlf.share.library.bean.ShareEntity;

/**
 * Stand-in for the xyzlf share library's ShareUtil (not served; the real one bundles the QQ,
 * WeChat and Weibo SDKs): hands the title, content and link to the system's ACTION_SEND chooser,
 * where the user picks the app; the channel asked for is not preselected.
 */
public class ShareUtil {

    public static void startShare(Activity activity, int channel, ShareEntity entity, int requestCode) {
        String text = entity.getContent() + (entity.getUrl() == null ? "" : "\n" + entity.getUrl());
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, entity.getTitle())
                .putExtra(Intent.EXTRA_TEXT, entity.getTitle() + "\n" + text);
        activity.startActivityForResult(Intent.createChooser(send, entity.getTitle()), requestCode);
    }
}
