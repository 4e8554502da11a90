/*
 * Base for screens that step one at a time through the child questions of the question set held in
 * DoingQuestions.questionSimple, moving with horizontal swipes. initView reads functionTypeId and
 * modelId from the intent, takes the shared set, builds the gesture detector and calls
 * resetDataSimple; when no set is stored it returns before any of that. onFling turns a long,
 * mostly horizontal swipe into goNext or goLast, which move childIndex within the question list
 * and call resetDataClt so the subclass redraws. onTouch is left to subclasses.
 */
package com.selteza.biglion.activity.question;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.utils.CommonUtil;

public abstract class QuestionCollcetionBaseActivity extends BaseActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {

    QuestionSimple questionSimple;
    int functionTypeId;
    int modelId;
    /**
     * Index into the question list, kept between 0 and size - 1 by goNext and goLast.
     */
    int childIndex = 0;
    /**
     * While false, onFling consumes flings without turning them into page changes.
     */
    boolean isUserGesture = true;
    GestureDetector mGestureDetector;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        // With no stored set, the fields keep their defaults and mGestureDetector stays null.
        if (DoingQuestions.questionSimple == null) {
            return;
        }
        functionTypeId = getIntent().getIntExtra("functionTypeId", 0);
        modelId = getIntent().getIntExtra("modelId", 0);
        questionSimple = DoingQuestions.questionSimple;
        mGestureDetector = new GestureDetector(this);
        resetDataSimple();

    }

    abstract void resetDataSimple();

    protected abstract void resetDataClt();


    protected void goNext() {
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
            // At the last child nothing moves: with 3 questions and childIndex 2, goNext does
            // nothing.
            if (childIndex != questionSimple.getQuestionList().size() - 1) {
                childIndex++;
                resetDataClt();
            }
        }
    }

    protected void goLast() {
        if (questionSimple.getQuestionList() != null && questionSimple.getQuestionList().size() > 0) {
            if (childIndex != 0) {
                childIndex--;
                resetDataClt();
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Returning true from onDown lets the detector keep tracking the gesture so that it can
        // report a fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!isUserGesture) {
            return true;
        }

        // Flings that start above y = 800 px are ignored.
        if (e1.getY() < 800) { // 手势起点在上方区域时不响应
            return true;
        }

        int screenHeight = CommonUtil.getScreenHeight(this);
        // Vertical drift beyond a tenth of the screen height rejects the fling: on a 1920 px
        // screen, more than 192 px.
        double limitChangeY = screenHeight / 10d;   // 防止用户在竖直方向移动滑动到另一个选项
        if (e1.getY() - e2.getY() < -limitChangeY || e1.getY() - e2.getY() > limitChangeY) {
            return false;
        }


        int screenWidth = CommonUtil.getScreenWidth(this);
        // The horizontal distance must exceed a quarter of the width: on a 1080 px screen, more
        // than 270 px; a leftward swipe goes to the next question, a rightward swipe to the
        // previous one.
        double limitX = screenWidth / 4d;   // 判断手势距离长度
        boolean isLeftScroll = e1.getX() - e2.getX() > limitX;
        if (isLeftScroll && Math.abs(velocityX) > 0) {
            goNext();
            return false;
        }

        if (e2.getX() - e1.getX() > limitX
                && Math.abs(velocityX) > 0) {
            goLast();
            return false;
        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
