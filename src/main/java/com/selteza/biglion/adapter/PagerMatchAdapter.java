/*
 * Binds contest rows with a title, a time range and a status tag. The tag's text and colour come
 * from the status code and from where the current clock falls between the start and end stamps.
 * Taps on lay_all go to the host's child-click listener.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.PagerMatchs;
import com.selteza.biglion.utils.XDateUtils;

import java.util.List;

public class PagerMatchAdapter extends BaseQuickAdapter<PagerMatchs, BaseViewHolder> {
    String fomate1 = "yyyy-MM-dd HH:mm";//大赛时间格式1
    String fomate2 = "HH:mm";//大赛时间格式2
    public PagerMatchAdapter(List<PagerMatchs> data) {
        super(R.layout.item_match, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PagerMatchs item) {
        helper.addOnClickListener(R.id.lay_all);
        // Status "3" gives the grey finished-exam tag whatever the time. A null or unlisted status
        // skips every branch, so the tag keeps the visibility, colour and text the recycled view
        // already had.
        if (item.getStatus()!=null && item.getStatus().equals("3")){
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, android.R.color.darker_gray));
            helper.setText(R.id.tv_tag,"已考试");
        }else if (item.getStatus()!=null && item.getStatus().equals("2")){

            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            // For status "2", a time past the end shows grey exam-over and a time strictly between
            // start and end shows the theme-coloured in-progress tag. Anything else, such as
            // before the start, shows the red registered tag.
            if (item.getEndDateLog() < System.currentTimeMillis()) {
                helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, android.R.color.darker_gray));
                helper.setText(R.id.tv_tag, "考试结束");
            } else {
                if (item.getStartDateLog() < System.currentTimeMillis() && item.getEndDateLog() > System.currentTimeMillis()) {
                    helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.bg_theme));
                    helper.setText(R.id.tv_tag, "正在考试");
                }else {
                    helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, R.color.all_red_color));
                    helper.setText(R.id.tv_tag, "已报名");
                }
            }

        }else if (item.getStatus()!=null && item.getStatus().equals("1")){
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            // For status "1", before the start shows orange open-registration, between start and
            // end shows grey registration-closed, and after the end shows grey exam-over; a clock
            // exactly on a stamp hides the tag.
            if (System.currentTimeMillis() < item.getStartDateLog()) {//没有开始
                helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
                helper.setText(R.id.tv_tag, "可报名");
            } else {
                if (item.getStartDateLog() < System.currentTimeMillis() && item.getEndDateLog() > System.currentTimeMillis()) {
                    helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, android.R.color.darker_gray));
                    helper.setText(R.id.tv_tag, "报名结束");
                }else if (item.getEndDateLog() < System.currentTimeMillis()){
                    helper.setBackgroundColor(R.id.tv_tag, ContextCompat.getColor(mContext, android.R.color.darker_gray));
                    helper.setText(R.id.tv_tag, "考试结束");
                }else {
                    helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
            }
        }


        helper.setText(R.id.tv_title, item.getTitle() + "");
        // The start keeps its date and the end only hours and minutes, so a contest from 09:00 to
        // 11:00 shows the full start stamp followed by -11:00.
        helper.setText(R.id.tv_info, "大赛时间：" + XDateUtils.format(item.getStartDateLog(), fomate1)+"-"+XDateUtils.format(item.getEndDateLog(),fomate2));

    }
}
