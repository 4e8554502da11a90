/*
 * Binds each question of one collection category to a row. The tag shows a material-question label
 * or the question type, and the title view renders the material text or the question title as rich
 * text. TopicCollectionTwoAdapter creates this adapter for a category that has no sub-categories
 * and passes in that category, whose question list backs the rows. Tapping a title stores the
 * question in a shared static field and opens the question viewer for the category, with a global
 * flag choosing the web or the native screen.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.selteza.biglion.views.CustomTextView;
import com.zzhoujay.richtext.RichText;

public class TopicCollectionThreeAdapter extends BaseQuickAdapter<QuestionSimple, BaseViewHolder> {
    TypeBeanCollectionData data;
    boolean isShowCheckBox;
    Activity context;

    public TopicCollectionThreeAdapter(Activity context, TypeBeanCollectionData data, boolean isShowCheckBox) {
        // The list handed to the base adapter is the category's own question list, so the rows
        // follow that list; a null data argument throws here before any field is set.
        super(R.layout.item_topic_collection_three, data.getQuestionList());
        this.data = data;
        this.isShowCheckBox = isShowCheckBox;
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, final QuestionSimple item) {

        CustomTextView tvTitle = helper.getView(R.id.tv_title);
        /**是否有材料*/
        if (item.getIsMaterial() != null&&item.getIsMaterial().equals("1")) {
            helper.setText(R.id.tag, "材料题");

            if (item.getMaterial() != null) {
                RichText.from(item.getMaterial()).scaleType(3).resetSize(false).autoFix(false).clickable(true).size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(mContext).into(tvTitle);
            }
        } else {
            helper.setText(R.id.tag, item.getQuestionType());
            if (item.getQuestionTitle() != null) {
                RichText.from(item.getQuestionTitle()).scaleType(3).resetSize(false).autoFix(false).size(Integer.MIN_VALUE, Integer.MIN_VALUE).bind(mContext).into(tvTitle);
            }
        }
        helper.getView(R.id.line).setVisibility(View.GONE);
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped question goes into the static DoingQuestions field rather than the
                // intent, and only the category id and model id travel as extras. Request code
                // 1001 marks the result that comes back to the hosting activity's
                // onActivityResult.
                DoingQuestions.questionSimple = item;
                context.startActivityForResult(new Intent(context, Constant.USE_WEB_QUESTION ? QuestionCollectionCheckCommonActivity_web.class : QuestionCollectionCheckCommonActivity.class).putExtra("functionTypeId", data.getId()).putExtra("modelId", data.getModelId()), 1001);
            }
        });
        // setGone with true shows the divider and false hides it, so only the last row has no
        // divider, e.g. position 4 of 5 rows, where 4 equals size minus one.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }


}
