package com.selteza.biglion.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Draws the child closest to the pager's horizontal centre last, so it sits on top of its
 * neighbours.
 */
public class MyHomeViewPager extends ViewPager {
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    private SparseArray<Integer> childIndex=new SparseArray<>();//保存距离视图中心 X轴 相对应的index
    private boolean clickable = false;
    private int clickPosition = -1;
    private boolean clickSwitchable = true;

    public MyHomeViewPager(Context context) {
        super(context);
    }

    public MyHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 改变视图顺序
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int iteration) {
        // The distance table is rebuilt at the start of each drawing pass, or when the child count
        // no longer matches it.
        if (iteration == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();//清空
            childIndex.clear();
            int vpCenterX = getViewCenterX(this);//view pager在屏幕中的中心 X轴
            for (int i = 0; i < childCount; i++) {
                View dView = getChildAt(i);// 显示在屏幕上的view
                int centerX = getViewCenterX(dView);
                int centerXAbs = Math.abs(vpCenterX - centerX);//获取间距绝对值
                // Keys must be unique in the SparseArray, so an equal distance is bumped by one
                // until it is free before it is stored.
                while (childIndex.get(centerXAbs) != null) {//如果已经存在相同key则加1
                    centerXAbs++;
                }
                childCenterXAbs.add(centerXAbs);//获取child中心 X轴到视图中心 X轴的间距绝对值 并保存
                childIndex.append(centerXAbs, i);//将间距和child在pager中的index保存
            }
            // Ascending order, so reading from the end returns the farthest child first and the
            // nearest child last.
            Collections.sort(childCenterXAbs);
        }
        return childIndex.get(childCenterXAbs.get(childCount - 1 - iteration));
    }
    /**
     * Uses screen coordinates, so the pager and its children are compared in the same space; the
     * half width is integer division.
     */
    private int getViewCenterX(View view) {
        int[] array = new int[2];
        view.getLocationOnScreen(array);
        int centerX = array[0] + view.getWidth() / 2;
        return centerX;
    }
}
