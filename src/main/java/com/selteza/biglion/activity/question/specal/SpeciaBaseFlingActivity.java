/*
 * Base activity that turns horizontal flings into calls to the abstract preView and next methods.
 * A GestureDetector created in initView receives every touch through dispatchTouchEvent, and
 * onFling decides the direction. Subclasses must call super.initView before any touch arrives,
 * because the detector is null until then.
 */
package com.selteza.biglion.activity.question.specal;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.utils.CommonUtil;

public abstract class SpeciaBaseFlingActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    GestureDetector mGestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * 画面手势识别
     */
    @Override
    protected void initView() {
        mGestureDetector = new GestureDetector(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Lets individual views that register this activity as their touch listener feed the same
        // detector.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Feeding the detector before normal dispatch means swipes are seen even when a child view
        // consumes the touch, and dispatch itself is left unchanged.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings that start within 400 px of the top are consumed without action; the existing
        // comment ties this to pulling the notification bar.
        if (e1.getY() < 400) {
            //上下滑动通知栏
            return true;
        }
        int screenHeight = CommonUtil.getScreenHeight(this);
        double moveY = e1.getY() - e2.getY();//上下移动
        double moveX = e1.getX() - e2.getX();//左右移动
        // A mostly vertical fling is ignored, e.g. moving 50 px sideways and 300 px down triggers
        // nothing.
        if (Math.abs(moveY) > Math.abs(moveX)) {
            return false;
        }
        // A leftward move longer than one sixth of the screen width calls next(), e.g. more than
        // 180 px on a 1080 px wide screen; any non-zero horizontal speed passes the velocity test.
        if (e1.getX() - e2.getX() > CommonUtil.getScreenWidth(this) / 6d && Math.abs(velocityX) > 0) {
            next();
            //从右向左滑动（左移）,如果移动的距离超过屏幕宽度的1/6,并且移动的速度大于0相应操作
            return false;
        } else if (e2.getX() - e1.getX() > CommonUtil.getScreenWidth(this) / 6d && Math.abs(velocityX) > 0) {
            //从左向右滑动(右移)，相应操作
            preView();
        }
        return false;
    }

    protected abstract void preView();

    protected abstract void next();
}
