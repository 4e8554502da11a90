/*
 * Binds each Pager in a sprint paper-set list to an item_sprint_paper_set row. Each row gets a
 * color pair chosen by isAdvSeal, a rare badge with an indented title, a done/total progress line
 * with an optional duration, and a divider on every row except the last. Both setters call
 * notifyDataSetChanged, so a flag change repaints every row.
 */
package com.selteza.biglion.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;

import java.util.List;

/**
 * @Description 冲刺模考--套卷适配器
 */
public class SprintPaperSetAdapter extends BaseQuickAdapter<Pager, BaseViewHolder> {
    boolean isAdvSeal=false;
    boolean isBuySet=false;
    String fomate="yyyy-MM-dd";
  public // 构造方法
  SprintPaperSetAdapter(List<Pager> data, boolean advSeal, boolean buySet) {
      super(R.layout.item_sprint_paper_set, data);
      this.isAdvSeal=advSeal;
      this.isBuySet=buySet;
  }

    public void setBuySet(boolean buySet) {
        isBuySet = buySet;
        notifyDataSetChanged();
    }

    @Override
  protected void convert(BaseViewHolder helper, Pager item) {
     helper.addOnClickListener(R.id.lay_all);

      if(isAdvSeal){
          ((TextView)helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
          ((TextView)helper.getView(R.id.tv_info)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
      }else {
          ((TextView)helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
          ((TextView)helper.getView(R.id.tv_info)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
      }

      helper.addOnClickListener(R.id.lay_all);

      // A null rare flag is handled like any value other than "1": the badge is hidden and the
      // title is not padded.
      if(item.getIsRare()!=null)//稀有
     {
        if (item.getIsRare().equals("1"))
       {
            helper.getView(R.id.tv_rate).setVisibility(View.VISIBLE);
            // The title gets eight leading spaces only while the tv_rate badge is visible.
            helper.setText(R.id.tv_title,"        "+item.getTitle());
       }else {
            helper.getView(R.id.tv_rate).setVisibility(View.GONE );
            helper.setText(R.id.tv_title,item.getTitle());
       }
      }else {
          helper.getView(R.id.tv_rate).setVisibility(View.GONE );
          helper.setText(R.id.tv_title,item.getTitle());
      }

      StringBuilder info = new StringBuilder("");
      // Progress always uses getDoneCount; 2 done of 5 gives "已完成2/5".
      info.append("已完成"+item.getDoneCount()+"/"+item.getTotal());
      // A null or "0" duration adds nothing; any other value appends " | 总时间" followed by the
      // minutes.
      if(item.getDuration()!=null&&!item.getDuration().equals("0")) {
        info.append(" | "+"总时间"+item.getDuration()+"分钟");
      }
      helper.setText(R.id.tv_info,info);

      // setGone with true keeps the divider visible, so only the last data position hides it.
      helper.setGone(R.id.line, helper.getLayoutPosition() != mData.size() - 1);

     }

    public void setAdvSeal(boolean advSeal) {
        isAdvSeal = advSeal;
        notifyDataSetChanged();
    }
}
