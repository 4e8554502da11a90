/*
 * Base for question fragments hosted by BaseQuestionsActivity2, sharing argument parsing and a few
 * actions. initView reads the answer-check flag, the question and the answer card from the
 * arguments and keeps the host activity, and the helpers below rely on mAct being set by it.
 * Subclasses supply the touch and gesture callbacks.
 */
package com.selteza.biglion.fragment.questions;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;

import com.selteza.biglion.activity.base.BaseFragment;
import com.selteza.biglion.activity.question.AnswerCardActivity;
import com.selteza.biglion.activity.question.BaseQuestionsActivity2;
import com.selteza.biglion.bean.questionbean.AnswerCardBean;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.event.QuestionEvent;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseQuestionFg extends BaseFragment implements View.OnTouchListener, GestureDetector.OnGestureListener {

    boolean isCheckAnswer = false;
    BaseQuestionsActivity2 mAct;
    QuestionSimple questionSimple;

    AnswerCardBean answerCardBean;

    LayoutInflater inflater;

    @Override
    public void initView() {
        // Throws ClassCastException if the fragment sits in any other activity type.
        mAct = ((BaseQuestionsActivity2) getActivity());
        // Arguments must be set before initView; null arguments throw NullPointerException. A
        // missing "checkanswer" gives false, missing "ques" or "answercard" leave those fields
        // null.
        Bundle args = getArguments();
        isCheckAnswer = args.getBoolean("checkanswer", false);
        questionSimple = (QuestionSimple) args.getSerializable("ques");
        answerCardBean = (AnswerCardBean) args.getSerializable("answercard");
        inflater = getLayoutInflater();
    }

    protected void showAnswerCard() {
        // The result comes back to this fragment's onActivityResult with request code 1001.
        startActivityForResult(new Intent(mAct, AnswerCardActivity.class), 1001);
    }

    protected void cancel() {
        // Posts a QuestionEvent with the CANCER code on the default EventBus for its subscribers
        // to handle.
        EventBus.getDefault().post(new QuestionEvent(QuestionEvent.CANCER));
    }

    protected void openCamera(int requestCode) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Asks only when camera or storage access is missing, using request code 1, with the
        // result delivered to this fragment.
        if (!EasyPermissions.hasPermissions(mAct, permissions)) {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }


}
