/*
 * Fragment for answering questions, built on BaseFragment and overriding its layout, argument and
 * view setup hooks.
 */
package com.selteza.biglion.answerquestions;

import android.os.Bundle;

import com.selteza.biglion.activity.base.BaseFragment;

/**
 * Describe: 做题fragment
 */
public class QuestionFragment extends BaseFragment{
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    protected void initView() {
    }


}
