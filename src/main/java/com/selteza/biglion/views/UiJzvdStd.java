package com.selteza.biglion.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's base for MyJzvdStd: JzvdStd with the library's standard control layout.
 */
public class UiJzvdStd extends JzvdStd {

    public UiJzvdStd(Context context) {
        super(context);
    }

    public UiJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
