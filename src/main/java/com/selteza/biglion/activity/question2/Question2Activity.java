/*
 * Shows a list of questions from the intent as swipeable pages. onCreate reads the serialized list
 * under the key "ques", and initView hands it to a QuestionPagerAdapter, which builds one fragment
 * per question. The list is read after super.onCreate returns, and the adapter treats a null list
 * as zero pages.
 */
package com.selteza.biglion.activity.question2;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.views.CustomTextView;

import java.util.ArrayList;

public class Question2Activity extends BaseActivity {

    @BindView(R.id.tv_time)
    CustomTextView tvTime;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Question list from the intent extra "ques". It is null when the extra is absent, and the
     * adapter then reports zero pages.
     */
    ArrayList<QuestionSimple> questionSimples;

    private QuestionPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionSimples = (ArrayList<QuestionSimple>) getIntent().getSerializableExtra("ques");
    }

    @Override
    protected void initView() {

        // Uses the support fragment manager because these pages sit directly in the activity,
        // while the nested pages in QuestionMulFragment use the child manager.
        adapter = new QuestionPagerAdapter(getSupportFragmentManager(), questionSimples);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question3;
    }

    /**
     * One handler receives clicks from all six bound views and tells them apart by switching on
     * the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_clean, R.id.paper, R.id.answerCard, R.id.tv_right, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.tv_clean:
                break;
            case R.id.paper:
                break;
            case R.id.answerCard:
                break;
            case R.id.tv_right:
                break;
            case R.id.tv_more:
                break;
        }
    }
}
