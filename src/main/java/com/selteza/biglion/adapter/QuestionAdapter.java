/*
 * Fills each question-list row from a TypeBean: an HTML-rendered title and introduction, a
 * participant line, an optional label tag and a Glide-loaded cover image, with lay_all registered
 * as a child click target.
 */
package com.selteza.biglion.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    Context context;
    public QuestionAdapter(List<TypeBean> data, Context context) {
        super(R.layout.item_question, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title ,Html.fromHtml(item.getTitle()));
        // Daily items, where isDaily is exactly "Y", show only the doing count. Other items also
        // show the set count, so 12 and 3 give "12人在做 | 共3套".
        if(item.getIsDaily()!=null&&item.getIsDaily().equals("Y")){
            if(item.getIntroduction()!=null){
                helper.setText(R.id.tv_time, Html.fromHtml(item.getIntroduction()));
            }else{
                // A null introduction is set to empty text, so a recycled row does not keep the
                // previous item's text.
                helper.setText(R.id.tv_time, "");
            }
            helper.setText(R.id.tv_sub_title, item.getDoingNum() + "人在做");
        }else{
            if(item.getIntroduction()!=null){
                helper.setText(R.id.tv_time, Html.fromHtml(item.getIntroduction()));
            }else{
                helper.setText(R.id.tv_time, "");
            }
            helper.setText(R.id.tv_sub_title, item.getDoingNum() + "人在做 | " + "共" + item.getSetNum() + "套");
        }
        //TAG标签判断
        if(TextUtils.isEmpty(item.getLabelName())){
            // A null or empty label hides the tag view.
            helper.setGone(R.id.tag, false);
        }else{
            helper.setGone(R.id.tag, true);
            helper.setText(R.id.labelName, item.getLabelName());
        }

        // The placeholder icon is shown until the cover image loads.
        Glide.with(context).load(item.getImg()).placeholder(R.mipmap.icon_question_item).into((ImageView) helper.getView(R.id.iv_img));
    }
}
