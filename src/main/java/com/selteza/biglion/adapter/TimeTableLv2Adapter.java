/*
 * Binds each LiveCourse lesson of one schedule group, branching on its type. Type "0" is a live
 * session whose tap action depends on the current clock. Type "1" is a recorded video with a
 * duration and an optional trial tag. Taps on clicklayout go to the host through ClickCallback's
 * goLive, rePlayLive or playVedio, and with a null callback no listener is installed. pTitle, the
 * parent course title, is forwarded with video plays.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.LiveCourse;
import com.selteza.biglion.utils.XDateUtils;

import java.util.List;

/**
 * @Description 日程
 */
public class TimeTableLv2Adapter extends BaseQuickAdapter<LiveCourse, BaseViewHolder> {

    String pTitle;
    ClickCallback clickCallback;
    String fomate1="yyyy-MM-dd HH:mm";
    String fomate2="HH:mm";
     /**
      * The trial tag appears only when this is true and the lesson's free time is positive.
      */
     boolean isShowTryScan=false;
  public // 构造方法
  TimeTableLv2Adapter(List<LiveCourse> data,String pTitle, boolean isShowTryScan, ClickCallback callback) {
      super(R.layout.item_school_timetable_two, data);
      this.clickCallback = callback;
      this.pTitle = pTitle;
      this.isShowTryScan = isShowTryScan;
  }

  @Override
  protected void convert(BaseViewHolder helper, LiveCourse item) {
      // Lesson titles may carry HTML markup, which Html.fromHtml renders.
      helper.setText(R.id.tv_title, Html.fromHtml(item.getLiveRecCourseTitle()));
      if (item.getType()!=null && item.getType().equals("0")) {
          helper.setText(R.id.time_count, "" + XDateUtils.format(Long.valueOf(item.getLiveStartDateLog()), fomate1)+ "—" + XDateUtils.format(Long.valueOf(item.getLiveEndDateLog()), fomate2));
          // setGone with true makes the time view visible, and its text comes from getShowStr.
          helper.setGone(R.id.time,true);
          helper.setText(R.id.time, Html.fromHtml(item.getShowStr()));
          long nowTime = System.currentTimeMillis();
          // Clears any listener a recycled view still carries before the time checks decide
          // whether to set a new one.
          helper.getView(R.id.clicklayout).setOnClickListener(null);
          // Before the notice window opens, the time view is hidden. The window opens
          // getShowTimeBefor minutes before the start, so 30 minutes means 1,800,000 ms earlier;
          // inside it the time stays visible and taps do nothing. The comparisons are strict, so a
          // clock exactly on a boundary matches no branch.
          if (nowTime < item.getLiveStartDateLog() - item.getShowTimeBefor() * 60 * 1000) {
              //预告
              helper.getView(R.id.time).setVisibility(View.GONE);
          } else if (nowTime > item.getLiveStartDateLog() - item.getShowTimeBefor() * 60 * 1000 && nowTime < item.getLiveStartDateLog()) {
              //预告
          } else if (nowTime > item.getLiveStartDateLog() && nowTime < item.getLiveEndDateLog()) {
              //直播中
              if (clickCallback != null){
                  // Between start and end, a tap opens the live session.
                  helper.getView(R.id.clicklayout).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          clickCallback.goLive(item);
                      }
                  });
              }
          } else if (nowTime > item.getLiveEndDateLog()) {
              //回放
              if (clickCallback != null){
                  // After the end, a tap opens the replay.
                  helper.getView(R.id.clicklayout).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          clickCallback.rePlayLive(item);
                      }
                  });
              }
          }
      } else if (item.getType()!=null && item.getType().equals("1")) {
          // A recorded lesson hides the time view and shows its duration in minutes.
          helper.setGone(R.id.time,false);
          helper.setText(R.id.time_count, "时长： "+item.getHours()+"分钟");
          //试看
          helper.setText(R.id.tag_try_scan, isShowTryScan && item.getFreeTime() > 0 ? "试看" + item.getFreeTime() + "分钟" : "");
          // With trial display on and a free time of 5, the tag reads "试看5分钟"; otherwise the tag
          // is emptied and removed.
          helper.setGone(R.id.tag_try_scan, isShowTryScan && item.getFreeTime() > 0);
          //播放
          if (clickCallback != null){
              // Passes the parent course title along with the lesson when a tap starts the video.
              helper.getView(R.id.clicklayout).setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      clickCallback.playVedio(pTitle,item);
                  }
              });
          }
      }

    }

    /**
     * Implemented by the host; each method matches one of the tap branches in convert.
     */
    public interface ClickCallback{
      void goLive(LiveCourse liveCourse);
      void rePlayLive(LiveCourse liveCourse);
      void playVedio(String pTitle, LiveCourse liveCourse);
    }


}
