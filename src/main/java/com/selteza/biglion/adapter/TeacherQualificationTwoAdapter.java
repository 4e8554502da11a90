/*
 * Binds each Pager of one group to an item_teacher_qualification_two row with its title. It
 * registers lay_all for child clicks and shows a divider on every row except the last.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;

import java.util.List;

/**
 * @Description 二级级联
 */
public class TeacherQualificationTwoAdapter extends BaseQuickAdapter<Pager, BaseViewHolder> {
  public TeacherQualificationTwoAdapter(List data) {
      super(R.layout.item_teacher_qualification_two, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Pager item) {
      helper.addOnClickListener(R.id.lay_all);
      helper.setText(R.id.tv_title, item.getTitle());

      // The position is checked against getData().size() - 1, so a list with one item shows no
      // divider at all.
      if (helper.getLayoutPosition() == getData().size() - 1) {
          helper.getView(R.id.line).setVisibility(View.GONE);
      } else {
          helper.getView(R.id.line).setVisibility(View.VISIBLE);
      }

    }
}
