/*
 * Renders the first level of a two-level expandable list. Each QuestionsTwoLvlBeanModeTeacher row
 * shows an HTML title and hosts a nested RecyclerView, whose TeacherQualificationTwoAdapter lists
 * that group's papers. The bean's isSelect flag decides whether the group is expanded, and taps on
 * lay_all go out through the item-child click listener.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.ExaminationPaper;
import com.selteza.biglion.bean.QuestionsTwoLvlBeanModeTeacher;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

/**
 * @Description 二级级联
 */
public class TeacherQualificationAdapter extends BaseQuickAdapter<QuestionsTwoLvlBeanModeTeacher, BaseViewHolder> {
  public TeacherQualificationAdapter(List<QuestionsTwoLvlBeanModeTeacher> data) {
      super(R.layout.item_teacher_qualification, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, QuestionsTwoLvlBeanModeTeacher item) {
      helper.addOnClickListener(R.id.lay_all);
      // Html.fromHtml renders markup in the type title instead of showing the raw tags.
      helper.setText(R.id.tv_title, Html.fromHtml(item.getTypeBean().getTitle()));
      RecyclerView recyclerview = helper.getView(R.id.recycler_view);
      // A new layout manager and child adapter are created on every bind, so a recycled row always
      // lists the current item's papers.
      recyclerview.setLayoutManager(new CustomLinearLayoutManager(mContext));
      TeacherQualificationTwoAdapter adapter;
      List<ExaminationPaper> data = item.getPaperList();
      adapter = new TeacherQualificationTwoAdapter(data);
      recyclerview.setAdapter(adapter);

        // An expanded group shows the reduce icon and the nested list. A collapsed group shows the
        // add icon and removes the list from layout.
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduce);
            recyclerview.setVisibility(View.VISIBLE);
        }else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_add);
            recyclerview.setVisibility(View.GONE);
        }


    }
}
