/*
 * Lists the questions of one wrong-question category as rows with an HTML-parsed title, a type
 * label and a selection icon. Tapping the title stores the question in the static DoingQuestions
 * field and opens the question viewer for the category, web or native by a global flag, without
 * waiting for a result. Tapping the icon flips the question's delete-selection flag and posts a
 * WrongQuestionClickEvent so listeners can react to the changed selection. It then rebinds the
 * list so the icon follows the flag.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.question.QuestionCollectionCheckCommonActivity;
import com.selteza.biglion.activity.question.QuestionCollectionCheckCommonActivity_web;
import com.selteza.biglion.appmemerycatch.DoingQuestions;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.event.WrongQuestionClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 错题收藏 的三级分类adapter
 */

public class WrongQuestionsThreeAdapter extends BaseQuickAdapter<QuestionSimple, BaseViewHolder> {
    TypeBeanCollectionData data;
    boolean isShowCheckBox;
    Activity context;
    /**
     * 错题收藏 的三级分类adapter
     * @param data .
     */

    public WrongQuestionsThreeAdapter(Activity context,TypeBeanCollectionData data, boolean isShowCheckBox) {
        super(R.layout.item_wrong_questions_three, data.getQuestionList());
        this.data = data;
        this.isShowCheckBox = isShowCheckBox;
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionSimple item) {

        /**是否有材料*/
        if (item.getIsMaterial() != null&&item.getIsMaterial().equals("1")) {

            if (item.getMaterial() != null) {
                helper.setText(R.id.tv_title, Html.fromHtml(item.getMaterial()));
            }
            helper.setText(R.id.question_type, "材料题");

        } else {

            if (item.getTitle() != null) {
                helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            }
            helper.setText(R.id.question_type, item.getQuestionType());

        }
        helper.getView(R.id.line).setVisibility(View.GONE);


        /**选中的状态*/
        if (item.isDeleteSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoingQuestions.questionSimple = item;
                context.startActivity(new Intent(context, Constant.USE_WEB_QUESTION?QuestionCollectionCheckCommonActivity_web.class:QuestionCollectionCheckCommonActivity.class).putExtra("functionTypeId", data.getId()).putExtra("modelId", data.getModelId()));

            }
        });
        helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the question object itself, so the selection survives
                // rebinding and shows to anything that reads the category's question list.
                item.setDeleteSelect(!item.isDeleteSelect());
                EventBus.getDefault().post(new WrongQuestionClickEvent());
                notifyDataSetChanged();
            }
        });
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }

}
