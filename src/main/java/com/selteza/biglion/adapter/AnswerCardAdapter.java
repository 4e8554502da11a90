/*
 * Draws the answer card: one cell per question with its display number. A cell counts as answered
 * when getAnswer is non-null and is then drawn orange with white text. Cell taps go to the
 * adapter's child-click listener.
 */
package com.selteza.biglion.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.AnswerCardAdapterBean;

import java.util.List;

public class AnswerCardAdapter extends BaseQuickAdapter<AnswerCardAdapterBean, BaseViewHolder> {
    public AnswerCardAdapter(List list) {
        super(R.layout.item_answer_card, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerCardAdapterBean item) {
        holder.addOnClickListener(R.id.lay_all);
        // Appending "" makes a String, so the text overload of setText is used instead of the one
        // that treats an int as a string resource id.
        holder.setText(R.id.tv_title, item.getShowQuestionNum() + "");
        if (item.getAnswer() != null) {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_circular_orange);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.tv_title, R.drawable.bg_circular_whites);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
        }
    }
}
