/*
 * Renders the course groups of a schedule. Each LiveCourseType row shows its title, a time summary
 * and an expandable nested list of its lessons, built with TimeTableLv2Adapter. The click callback
 * and the trial flag are stored here only to pass down to that adapter, and the group's course
 * title becomes each child's pTitle.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.course.LiveCourseType;
import com.selteza.biglion.utils.XDateUtils;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

/**
 * @Description 日程
 */
public class TimeTableLv1Adapter extends BaseQuickAdapter<LiveCourseType, BaseViewHolder> {

     /**
      * Passed unchanged to every child adapter, which calls it when a lesson is tapped.
      */
     TimeTableLv2Adapter.ClickCallback callback;
     boolean isTryScan=false;
    String fomate1="yyyy-MM-dd HH:mm";
    String fomate2="HH:mm";
  public // 构造方法
  TimeTableLv1Adapter(List<LiveCourseType> data,boolean isTryScan,TimeTableLv2Adapter.ClickCallback call) {
      super(R.layout.item_school_timetable, data);
      this.callback = call;
      this.isTryScan = isTryScan;
  }

  @Override
  protected void convert(BaseViewHolder helper, LiveCourseType item) {
     helper.addOnClickListener(R.id.lay_all);
      helper.setText(R.id.tv_title, item.getCourseTitle());
      RecyclerView recyclerview = helper.getView(R.id.recycler_view);
      recyclerview.setLayoutManager(new CustomLinearLayoutManager(mContext));

      // Type "1" shows the total minutes. Type "0" shows the start as date and time and the end as
      // time only, joined by a dash. A null type or any other type sets no text.
      if (item.getType()!=null && item.getType().equals("1")) {
          helper.setText(R.id.time_count, "时长："+item.getTotalHours()+"分钟");
      } else if (item.getType()!=null && item.getType().equals("0")) {
          helper.setText(R.id.time_count, "" + XDateUtils.format(Long.valueOf(item.getCourseLiveStartDateLog()), fomate1)+ "—" + XDateUtils.format(Long.valueOf(item.getCourseLiveEndDateLog()), fomate2));
      }
        // A collapsed group points the arrow down and removes the nested list; an expanded group
        // points it up and shows the list.
        if (!item.isSelect()){
            helper.setImageResource(R.id.arrow, R.mipmap.circle_arrow_down);
            recyclerview.setVisibility(View.GONE);
        } else {
            helper.setImageResource(R.id.arrow, R.mipmap.circle_arrow_up);
            recyclerview.setVisibility(View.VISIBLE);
        }
      TimeTableLv2Adapter adapter;
      // Rebuilt on each bind from the group's lesson list, carrying the course title, the trial
      // flag and the callback.
      adapter = new TimeTableLv2Adapter(item.getLiveRecCourseDTOS(),item.getCourseTitle(),isTryScan,callback);
      recyclerview.setAdapter(adapter);

    }
}
