/*
 * Draws a report's answer card as numbered circles, one per question, orange when the answer is
 * marked correct and gray otherwise. Taps on lay_all are registered as child clicks for the host.
 */
package com.selteza.biglion.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;

import java.util.List;

public class ReportAnswerCardAdapter extends BaseQuickAdapter<AnswerCardAdapterBean, BaseViewHolder> {
    public ReportAnswerCardAdapter(List data) {
        super(R.layout.item_answer_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerCardAdapterBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // The question number is joined with an empty string to turn the int into text, so setText
        // does not treat it as a resource id.
        helper.setText(R.id.tv_title, item.getShowQuestionNum()+"");
        // Only the string "1" counts as correct; a missing answer, a null flag or any other value
        // falls through to the gray style.
        if (item.getAnswer() != null&&item.getAnswer().getIsCorrect()!=null&&item.getAnswer().getIsCorrect().equals("1")) {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_circular_orange);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_circular_gray);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
        }

    }
}
