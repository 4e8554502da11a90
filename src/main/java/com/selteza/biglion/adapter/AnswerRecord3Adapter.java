/*
 * Leaf level of the answer-record tree, listing the Pager records of one type. Each row shows the
 * record's title and a subtitle built from the time used, the status, the score and the completion
 * date. Records with a non-zero testId use the exam layout; all others use the practice layout,
 * which also decides whether the continue marker shows. Tapping a row calls callback.itemClick,
 * flagging whether the status is "1".
 */
package com.selteza.biglion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;

public class AnswerRecord3Adapter extends BaseQuickAdapter<Pager, BaseViewHolder> {
    /**
     * Date pattern for the completion date in completed practice subtitles.
     */
    String fomate = "yyyy-MM-dd";

    public AnswerRecord3Adapter(TypeBeanQuestionBank data, Callback callback) {
        super(R.layout.item_answer_record_three, data.getSetRecordDTOList());
        this.callback = callback;
        this.type = data;
    }

    TypeBeanQuestionBank type;
    Callback callback;

    @Override
    protected void convert(BaseViewHolder holder, final Pager item) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, item.getTitle());
        int answerd = item.getDoneCount();
        int all = item.getTotal();
        String subTitle;
        String dur = item.getDuration();

        int duration = 0;
        if (dur != null) {
            duration = Integer.parseInt(dur);
        }
        // Time used is formatted as mm:ss by XDateUtils; zero or negative shows "00:00".
        if (item.getUseDuration() > 0) {
            dur = XDateUtils.format(Long.valueOf(item.getUseDuration()), "mm:ss");
        } else {
            dur = "00:00";
        }

        // Exam records always hide the continue marker and start with the time used.
        if (item.getTestId()!=0){
            holder.setGone(R.id.do_continue,false);
            StringBuilder builder = new StringBuilder();
            builder.append("用时").append(dur);
            // Done/total progress is added only when the status fails CommonUtil.isEquals1.
            if (!CommonUtil.isEquals1(item.getStatus())) {
                builder.append("|").append("已完成").append(answerd).append("/").append(all);
            }
            // Compared with System.currentTimeMillis, so viewScoreTime is read as epoch
            // milliseconds; the score shows only once that moment has passed.
            if (item.getViewScoreTime() < System.currentTimeMillis()) {
                builder.append(" | ").append("考试成绩：").append(item.getScore());
            }
            subTitle = builder.toString();
            holder.setText(R.id.subtitle, subTitle);
        }else {

            // The marker shows only when the status is null or "2"; for example, "1" hides it.
            holder.setGone(R.id.do_continue, item.getStatus() == null || item.getStatus().equals("2"));
            // Status "1" builds the completed summary. Any other status shows progress, e.g. 3 of
            // 10 done with no time used gives "已完成3/10 | 用时00:00".
            if (item.getStatus() != null && item.getStatus().equals("1")) {
                //已完成状态
                float score = item.getScore();
                long completeTime = item.getCompleteTime();//做完卷子的时间
                StringBuilder builder = new StringBuilder();
                builder.append("用时").append(dur);
                //isManual：人工判卷（0:自动，1：人工）
                //isFinal：是否最终成绩 ： 0 否，1 是
                if (!CommonUtil.isEquals1(item.getIsManual()) || (CommonUtil.isEquals1(item.getIsManual()) && CommonUtil.isEquals1(item.getIsFinal()))) {
                    builder.append(" | ").append("考试成绩：").append(score);
                }
                // A completeTime of 0 means no completion date is appended.
                if (completeTime != 0) {
                    builder.append(" | ").append(XDateUtils.timeStampToStr(completeTime, fomate)).append("完成");
                }
                subTitle = builder.toString();
                holder.setText(R.id.subtitle, subTitle);
            } else {
                subTitle = "已完成" + answerd + "/" + all +" | 用时"+dur;
                holder.setText(R.id.subtitle, subTitle);
            }
        }


        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // needAnswer is true only for status "1"; null and any other value give false.
                callback.itemClick(item, item.getStatus()!=null && item.getStatus().equals("1"));
            }
        });
    }

    public interface Callback {
        void itemClick(Pager pa, boolean needAnswer);

        void loadMore(TypeBeanQuestionBank modular);

        void itemTitleClick(Object item);
    }
}
