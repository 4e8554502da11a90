package com.baijiayun.live.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the BaiJiaYun live room screen (the live-class host is not rebuilt): shows the
 * join code ("code") and name ("name") it was asked to enter.
 */
public class LiveRoomActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView room = new TextView(this);
        room.setGravity(Gravity.CENTER);
        room.setTextSize(18);
        room.setText("直播间 " + getIntent().getStringExtra("code") + "\n" + getIntent().getStringExtra("name"));
        setContentView(room);
    }
}
