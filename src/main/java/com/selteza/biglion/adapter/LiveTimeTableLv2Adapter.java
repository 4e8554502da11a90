/*
 * Renders each LiveCourse as a timetable row with an HTML title, a start-to-end time range, a
 * countdown text and a play icon. The icon and the tap action depend on where the current clock
 * falls against the course's start and end. Taps call the ClickCallback given to the constructor:
 * goLive before and during the broadcast, and playVedio with the stored pTitle once it has ended.
 * With a null callback no tap handler is installed. Rows are recycled, so each bind resets the
 * countdown visibility and the default listener before the time branches override them.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.utils.XDateUtils;

import java.util.List;

public class LiveTimeTableLv2Adapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> {

    ClickCallback clickCallback;
    String pTitle;
    String fomate1 = "yyyy-MM-dd HH:mm";//直播时间格式1
    String fomate2 = "HH:mm";//直播时间格式2
    boolean isShowTryScan=false;

    public interface ClickCallback{
        void goLive(LiveCourse liveDate);

        void playVedio(String url,LiveCourse liveDate);
        void rePlayLive(LiveCourse liveDate);
    }

    public LiveTimeTableLv2Adapter(List mList, String pTitle, boolean isShowTryScan,ClickCallback clickCallback) {
        super(R.layout.item_school_timetable_two_live, mList);
        this.clickCallback=clickCallback;
        this.pTitle=pTitle;
        this.isShowTryScan=isShowTryScan;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final LiveCourse item) {
        holder.setText(R.id.tv_title, Html.fromHtml(item.getLiveRecCourseTitle()));
        final ImageView imageView = holder.getView(R.id.img_play);
        if (clickCallback!=null){
            // Installed on every bind so that a recycled row that last showed a replay loses its
            // playVedio listener; the live and replay branches below replace it.
            holder.getView(R.id.clicklayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCallback.goLive(item);
                }
            });
        }
        String start=XDateUtils.format(item.getLiveStartDate().getTime(),fomate1);
        String end=XDateUtils.format(item.getLiveEndDate().getTime(),fomate2);
        // The start keeps its date while the end keeps only hours and minutes, joined by an em
        // dash, so a course from 19:00 to 20:30 shows its full start stamp followed by —20:30.
        holder.setText(R.id.time_count,start+ "\u2014" +end);
        // setGone with true makes the countdown visible again, undoing the GONE a recycled row may
        // carry from the more-than-a-day branch.
        holder.setGone(R.id.time,true);
        holder.setText(R.id.time,Html.fromHtml(item.getShowStr()));

        long currentTimeLog=System.currentTimeMillis();
        // 86400000 ms is one day; within that last day the countdown stays visible, although the
        // icon is the same not-started one.
        if (currentTimeLog< item.getLiveStartDate().getTime()-86400000){//距直播开始超过一天
            imageView.setImageResource(R.mipmap.live_play_n);
            holder.getView(R.id.time).setVisibility(View.GONE);

        }else if (currentTimeLog>item.getLiveStartDate().getTime()-86400000&&currentTimeLog<item.getLiveStartDate().getTime()){//距直播开始不到一天
            imageView.setImageResource(R.mipmap.live_play_n);
        }else if (currentTimeLog>item.getLiveStartDate().getTime()&&currentTimeLog<item.getLiveEndDate().getTime()){//正在直播
            imageView.setImageResource(R.mipmap.live_play_now);
            if (clickCallback!=null){
                holder.getView(R.id.clicklayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickCallback.goLive(item);
                    }
                });
            }
        }else if (currentTimeLog>item.getLiveEndDateLog()){//回放
            imageView.setImageResource(R.mipmap.live_play_re);
            if (clickCallback!=null){
                holder.getView(R.id.clicklayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A replay plays the lesson file through the host's playVedio (same trial rule).
                        clickCallback.playVedio(pTitle, item);
                    }
                });
            }
        }
    }
}
