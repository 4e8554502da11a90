/*
 * Binds each SugestBean to an item_curriculum_title row showing its title. Every row except the
 * first gets a divider, and the selected entry is highlighted. Selection is read from the bean's
 * isSelect flag, so moving the highlight means changing the beans and rebinding.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SugestBean;

import java.util.List;

/**
* @Description: 发学建议
*/
public class SugestTitleAdapter extends BaseQuickAdapter<SugestBean, BaseViewHolder> {
  public // 构造方法
  SugestTitleAdapter(List<SugestBean> data) {
      super(R.layout.item_curriculum_title, data);
  }


  @Override
  protected void convert(BaseViewHolder helper, SugestBean item) {
      helper.addOnClickListener(R.id.lay_all);
      helper.setText(R.id.tv_title, item.getTitle());

      // The row at position 0 hides its divider, and every later row shows it.
      if (helper.getLayoutPosition() == 0) {
          helper.getView(R.id.line).setVisibility(View.GONE);
      } else {
          helper.getView(R.id.line).setVisibility(View.VISIBLE);
      }
     // A selected row gets the darker title color and a visible theme-colored tag. Otherwise the
     // tag is set INVISIBLE rather than GONE, so it keeps its space and the title does not shift.
     if (item.isSelect()){
         helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext, R.color.all_text49495E_color));
         helper.setBackgroundColor(R.id.tag,ContextCompat.getColor(mContext,R.color.theme_color));
         helper.getView(R.id.tag).setVisibility(View.VISIBLE);
     }else {
         helper.setTextColor(R.id.tv_title,ContextCompat.getColor(mContext, R.color.all_text878C97_color));
         helper.setBackgroundColor(R.id.tag,ContextCompat.getColor(mContext,R.color.all_bg_color));
         helper.getView(R.id.tag).setVisibility(View.INVISIBLE);
     }

    }
}
