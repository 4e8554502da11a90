/*
 * Reuses the feedback screen for question error reports. The type picker is hidden and type comes
 * from the intent (1 by default), so submit's type check always passes, and qId ties the report to
 * a question.
 */
package com.selteza.biglion.activity.me;

import android.view.View;

//试题纠错：反馈类型 "type"（题目页传 1）与试题 "qId"
public class ErrorsFeedbackActivity extends FeedbackActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("纠错");
        tvType.setVisibility(View.GONE);
        type = String.valueOf(getIntent().getIntExtra("type", 1));
        qId = getIntent().getIntExtra("qId", -1);
        etContent.setHint("请描述题目的错误");
    }
}
