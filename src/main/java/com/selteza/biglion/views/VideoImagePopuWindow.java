/*
 * Builds a full-screen popup from the same popuwindow_video_share layout as ShareVideoPopuWindow,
 * with the same window settings and outside-touch handling. initView and initListener have empty
 * bodies, so no view receives data or a click handler. The popup shows the layout as inflated.
 * Without handlers, it can only be closed by code that calls dismiss or, since it is focusable, by
 * the back key.
 */
package com.selteza.biglion.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.selteza.biglion.R;

public class VideoImagePopuWindow extends PopupWindow {



    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;

    public VideoImagePopuWindow(Context context) {
        super(context);
        mContext=context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popuwindow_video_share, null);
        setContentView(mContentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // ACTION_OUTSIDE events are consumed so outside touches do not dismiss the popup, and all
        // other events pass through.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {


    }
}
