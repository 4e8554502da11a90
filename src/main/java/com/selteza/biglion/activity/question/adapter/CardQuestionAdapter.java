/*
 * Binds each CardSugestDataBean to an item_question row: it renders the title and introduction as
 * HTML, shows how many people are doing it and how many sets it has, and shows the label tag only
 * when a label exists. It loads the image with Glide. Taps on lay_all are registered as child
 * clicks, so the host's item-child listener receives them.
 */
package com.selteza.biglion.activity.question.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.CardSugestDataBean;

import java.util.List;

public class CardQuestionAdapter extends BaseQuickAdapter<CardSugestDataBean, BaseViewHolder> {

    Context context;

    public CardQuestionAdapter(List<CardSugestDataBean> data, Context context) {
        super(R.layout.item_question, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardSugestDataBean item) {

        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        // A null introduction is set to an empty string rather than skipped, because rows are
        // recycled and would otherwise keep the previous item's text.
        if (item.getIntroduction()!=null){
            helper.setText(R.id.tv_time, Html.fromHtml(item.getIntroduction()));
        }else {
            helper.setText(R.id.tv_time, "");
        }

        helper.setText(R.id.tv_sub_title, item.getDoingNum() + "人在做" + " | " + "共" + item.getSetNum() + "套");
        // setGone(id, false) hides the view and true shows it, so the tag appears only for a
        // non-empty label name.
        if (TextUtils.isEmpty(item.getLabelName())) {
            helper.setGone(R.id.tag, false);
        } else {
            helper.setGone(R.id.tag, true);
            helper.setText(R.id.labelName, item.getLabelName());
        }

        // The image value is loaded as given, without a base URL, and the placeholder stays until
        // loading finishes.
        Glide.with(context).load(item.getImg())
                .placeholder(R.mipmap.icon_question_item)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
