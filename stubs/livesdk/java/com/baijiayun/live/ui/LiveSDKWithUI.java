package com.baijiayun.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baijiayun.live.ui.activity.LiveRoomActivity;

/**
 * Stand-in for the BaiJiaYun live UI SDK (a live-class host, not rebuilt; not served): entering a
 * room opens LiveRoomActivity for that join code and name. An empty name or code is reported to
 * the listener instead.
 */
public class LiveSDKWithUI {

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    public static void enterRoom(Context context, String code, String nickName, LiveSDKEnterRoomListener listener) {
        if (TextUtils.isEmpty(nickName)) {
            listener.onError("name is empty");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            listener.onError("code is empty");
            return;
        }
        Intent intent = new Intent(context, LiveRoomActivity.class)
                .putExtra("name", nickName)
                .putExtra("code", code);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
