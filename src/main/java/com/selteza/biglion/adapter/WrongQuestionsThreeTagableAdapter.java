/*
 * Variant of the wrong-question list that WrongQuestionsAdapter uses for leaf categories; it
 * renders the material text or question title as rich text into a CustomTextView instead of plain
 * HTML text. The tag is set, to the material label, only for material rows. Title taps store the
 * question in DoingQuestions and open the web or native viewer with the category's id and model
 * id. Icon taps toggle the delete-selection flag, post a WrongQuestionClickEvent and rebind the
 * list.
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
import com.selteza.biglion.event.WrongQuestionClickEvent;
import com.selteza.biglion.views.CustomTextView;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;

/**
 * 错题收藏 的三级分类adapter
 */

public class WrongQuestionsThreeTagableAdapter extends BaseQuickAdapter<QuestionSimple, BaseViewHolder> {
    TypeBeanCollectionData data;
    boolean isShowCheckBox;
    Activity context;
    /**
     * 错题收藏 的三级分类adapter
     * @param data .
     */

    public WrongQuestionsThreeTagableAdapter(Activity context,TypeBeanCollectionData data, boolean isShowCheckBox) {
        super(R.layout.item_wrong_questions_three_tagable, data.getQuestionList());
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
                RichText.from(item.getMaterial()).bind(mContext).scaleType(3).resetSize(false).autoFix(false).size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(tvTitle);
            }

        } else {

            if (item.getQuestionTitle() != null) {
                RichText.from(item.getQuestionTitle()).bind(mContext).scaleType(3).resetSize(false).autoFix(false).size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(tvTitle);
            }

        }
        // The divider is hidden first and then set again by position at the end of convert, where
        // only the last row, at size minus one, stays without it.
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
                // Toggling changes the question itself, so the new state lasts across rebinds. The
                // event is posted after the change, so subscribers see the updated flag.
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
