/*
 * Base for the daily-practice question screens. initView loads the shared question from
 * DoingQuestions and the model and function ids from the launching intent, then hands off to
 * resetDataSimple, which subclasses implement.
 */
package com.selteza.biglion.activity.question;

import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.questionbean.QuestionSimple;

/**
 * 每日一练-公共数据
 */
public abstract class QuestionDailyBaseActivity extends BaseActivity {
    int functionTypeId;
    int modelId;
    QuestionSimple questionSimple;
    /**
     * 题干下标
     */
    int childIndex = 0;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        questionSimple = DoingQuestions.questionSimple;
        // If either extra is absent, its id is -1.
        modelId = getIntent().getIntExtra("modelId", -1);
        functionTypeId = getIntent().getIntExtra("functionTypeId", -1);
        resetDataSimple();
    }

    abstract void resetDataSimple();
}
