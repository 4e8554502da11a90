package com.selteza.biglion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A Gallery that ignores fling gestures, so letting go after a swipe does not start momentum
 * scrolling.
 */
public class UGallery extends Gallery {
    public UGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isScrollingLeft(MotionEvent motionEvent, MotionEvent motionEvent2) {

        // True when the second event lies to the right of the first. For x going from 100 to 180,
        // it returns true.
        return motionEvent2.getX() > motionEvent.getX();
    }

    //重写这个函数,去掉fling
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The superclass onFling is never called, so no fling scroll starts. Dragging is not
        // affected.
        return false;
    }
}
