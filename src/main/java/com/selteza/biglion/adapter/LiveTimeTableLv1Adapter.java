/*
 * First level of a collapsible live-course timetable. Each LiveCourseType row shows its title and
 * either a duration or a time range, and when selected it expands a nested list of lessons driven
 * by LiveTimeTableLv2Adapter. The trial flag and lesson callback given to the constructor are
 * passed unchanged to every nested adapter. Expansion follows the item's select flag, so a click
 * handler on lay_all has to change that flag and refresh the row.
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

public class LiveTimeTableLv1Adapter extends BaseQuickAdapter<LiveCourseType, BaseViewHolder> {
    LiveTimeTableLv2Adapter.ClickCallback callback;
    boolean isTryScan = false;
    /**
     * The start is formatted with date and time and the end with time only, so a range renders as
     * a full date-time, a dash, then hours and minutes.
     */
    String fomate1 = "yyyy-MM-dd HH:mm";
    String fomate2 = "HH:mm";
    public LiveTimeTableLv1Adapter(List<LiveCourseType> data,boolean isTryScan,LiveTimeTableLv2Adapter.ClickCallback callback) {
        super(R.layout.item_school_timetable, data);
        this.callback = callback;
        this.isTryScan = isTryScan;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseType item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title,item.getCourseTitle());
        RecyclerView rv_course_category = helper.getView(R.id.recycler_view);
        // A new layout manager, and below a new Lv2 adapter, are created on every bind, since a
        // recycled row may have held another course's lessons.
        rv_course_category.setLayoutManager(new CustomLinearLayoutManager(mContext));
        // Type "1" shows the total length in minutes. Type "0" shows the start and end values
        // parsed as longs and formatted. Any other type leaves time_count as the previous bind set
        // it.
        if (item.getType() !=null && item.getType().equals("1")){
            helper.setText(R.id.time_count,"时长：" + item.getTotalHours() + "分钟");
        }else  if (item.getType() !=null && item.getType().equals("0")){
            helper.setText(R.id.time_count, XDateUtils.format(Long.valueOf(item.getCourseLiveStartDateLog()),fomate1) + "—" + XDateUtils.format(Long.valueOf(item.getCourseLiveEndDateLog()),fomate2));
        }
        // The arrow icon and the nested list's visibility both follow the select flag, so a
        // collapsed row takes no space.
        if (!item.isSelect()){
            helper.setImageResource(R.id.arrow, R.mipmap.circle_arrow_down);
            rv_course_category.setVisibility(View.GONE);
        }else {
            helper.setImageResource(R.id.arrow, R.mipmap.circle_arrow_up);
            rv_course_category.setVisibility(View.VISIBLE);
        }
        rv_course_category.setAdapter(new LiveTimeTableLv2Adapter(item.getLiveRecCourseDTOS(),item.getCourseTitle(),isTryScan,callback));
    }
}
