/*
 * Binds each Pager to an item_sprint_paper row in a sprint mock-exam list. Each row gets title and
 * info colors, a purchase or free tag, a price, a validity period, a right-side image and a
 * progress line. Three flags shape every row: isAdvSeal picks the color pair, and isBuySet or
 * isSetFree hide the per-paper tag, price and validity. Only setAdvSeal repaints the list itself;
 * after setBuySet or setSetFree, rows change the next time they are bound. Taps on lay_all reach
 * the host through the adapter's item-child click listener.
 */
package com.selteza.biglion.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Pager;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XDateUtils;

import java.util.List;

/**
 * @Description 冲刺模考--试卷适配器
 */
public class SprintPaperAdapter extends BaseQuickAdapter<Pager, BaseViewHolder> {
    /**
     * When true, title and info use R.color.pager_adv instead of all_text6_color.
     */
    boolean isAdvSeal=false;
    boolean isBuySet=false;
    boolean isSetFree=false;
    /**
     * Date pattern used for both ends of the validity period.
     */
    String fomate="yyyy-MM-dd";
  public // 构造方法
  SprintPaperAdapter(List<Pager> data,boolean advSeal,boolean buySet,boolean setFree) {
      super(R.layout.item_sprint_paper, data);
      this.isAdvSeal=advSeal;
      this.isBuySet=buySet;
      this.isSetFree=setFree;
  }
    public void setBuySet(boolean buySet) {
        isBuySet = buySet;
    }

    public void setSetFree(boolean setFree) {
        isSetFree = setFree;
    }

    @Override
  protected void convert(BaseViewHolder helper, Pager item) {
     // Registers lay_all so taps on it are delivered to the host's item-child click listener.
     helper.addOnClickListener(R.id.lay_all);

      if(isAdvSeal){
          ((TextView)helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
          ((TextView)helper.getView(R.id.tv_info)).setTextColor(ContextCompat.getColor(mContext, R.color.pager_adv));
      }else {
          ((TextView)helper.getView(R.id.tv_title)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
          ((TextView)helper.getView(R.id.tv_info)).setTextColor(ContextCompat.getColor(mContext, R.color.all_text6_color));
      }

      // tv_rate is hidden on every row in this list.
      helper.getView(R.id.tv_rate).setVisibility(View.GONE);

      // Concatenating with "" turns a null title into the text "null" rather than passing null to
      // setText.
      helper.setText(R.id.tv_title,""+item.getTitle());
      // When the set is bought or free, no per-paper tag, price or validity line is shown.
      if(isBuySet||isSetFree){
          helper.getView(R.id.tv_tag).setVisibility(View.GONE);
          helper.getView(R.id.tv_price).setVisibility(View.GONE);
          helper.getView(R.id.use_time).setVisibility(View.GONE);
      }else {
          // A purchased paper shows the tag "已购买" and a validity line built from its start and end
          // times, and hides the price.
          if (CommonUtil.isEquals1(item.getIsPurchase())){
              helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
              helper.getView(R.id.use_time).setVisibility(View.VISIBLE);
              helper.getView(R.id.tv_price).setVisibility(View.GONE);
              helper.setText(R.id.tv_tag,"已购买");
              helper.setText(R.id.use_time,"有效时间："+XDateUtils.format(Long.valueOf(item.getStartEffectiveTime()),fomate)+
                      "-"+XDateUtils.format(Long.valueOf(item.getEndEffectiveTime()),fomate));
          } else {
              helper.getView(R.id.use_time).setVisibility(View.GONE);
              // An unpurchased paper that is free or has a level name gets a tag and no price. A
              // level "VIP" gives "VIP免费"; an empty level name gives "免费试做".
              if (CommonUtil.isEquals1(item.getIsFree())||!TextUtils.isEmpty(item.getLevelName())){
                  helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                  helper.setText(R.id.tv_tag,TextUtils.isEmpty(item.getLevelName())?"免费试做":item.getLevelName()+"免费");
                  helper.getView(R.id.tv_price).setVisibility(View.GONE);
              } else {
                  helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                  // A paid paper has no tag. A zero price hides tv_price, and any other price is
                  // shown prefixed with ￥.
                  if (item.getPrice()==0){
                    helper.getView(R.id.tv_price).setVisibility(View.GONE);
                  }else {
                      helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                      helper.setText(R.id.tv_price,"￥"+item.getPrice());
                  }
              }
          }
      }
      // setGone with true makes the view visible. So img_right appears for purchased or free
      // papers and when the set is bought or free, and is removed otherwise.
      if(CommonUtil.isEquals1(item.getIsPurchase())||CommonUtil.isEquals1(item.getIsPurchase())||CommonUtil.isEquals1(item.getIsFree())||isSetFree||isBuySet){
          helper.setGone(R.id.img_right,true);
      }else {
          helper.setGone(R.id.img_right,false);
      }
      StringBuilder info = new StringBuilder("");
      // Special papers take the done count from getSpecialDoneCount, others from getDoneCount; 3
      // done of 10 gives "已完成3/10".
      info.append("已完成"+(CommonUtil.isEquals1(item.getIsSpecial())?item.getSpecialDoneCount().intValue():item.getDoneCount())+"/"+item.getTotal());
      // Special papers never show a duration. For other papers a null or "0" duration is omitted,
      // so 120 yields "已完成3/10 | 总时间120分钟".
      if(!CommonUtil.isEquals1(item.getIsSpecial())) {
          if (item.getDuration() != null && !item.getDuration().equals("0")) {
              info.append(" | " + "总时间" + item.getDuration() + "分钟");
          }
      }
      helper.setText(R.id.tv_info,info);

      // The divider stays visible on every row except the one at the last data position.
      helper.setGone(R.id.line, helper.getLayoutPosition() != mData.size() - 1);

     }

    /**
     * Unlike the other setters, this repaints all rows at once, so the color change appears
     * immediately.
     */
    public void setAdvSeal(boolean advSeal) {
        isAdvSeal = advSeal;
        notifyDataSetChanged();
    }
}
