/*
 * Binds each SimpleAnswer into an option row showing its option label and text. It registers
 * lay_all taps with the adapter's child-click listener, so the host handles choosing.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SimpleAnswer;

import java.util.List;

public class AnswerBoolAdapter extends BaseQuickAdapter<SimpleAnswer, BaseViewHolder> {
    public AnswerBoolAdapter(List<SimpleAnswer> list) {
        super(R.layout.item_question_answers, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimpleAnswer item) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, item.getValue());
        holder.setText(R.id.tv_xuanxiang, item.getMoption());
        // Selected answers get the orange circle behind the label; others are reset to white
        // because holders are reused.
        if (item.isSelect())
            holder.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_orange);
        else
            holder.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
    }
}
