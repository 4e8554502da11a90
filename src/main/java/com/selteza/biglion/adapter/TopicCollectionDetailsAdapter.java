/*
 * Binds each CurrencyBean to an item_topic_collection_details row with an HTML title and a round
 * marker. The marker is chosen only by layout position, not by any field of the bean. Each branch
 * shows exactly one of iv_img and tv_xuanxiang and hides the other.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

/**
 * @Description 无二级level--试题
 */
public class TopicCollectionDetailsAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
  public // 构造方法
  TopicCollectionDetailsAdapter(List<CurrencyBean> data) {
      super(R.layout.item_topic_collection_details, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CurrencyBean item) {
      helper.addOnClickListener(R.id.lay_all);
      helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        // Position 0 gets an orange circle with the icon_topic_collection_gou image, and position
        // 1 a gray circle with the icon_topic_collection_cha image.
        if (helper.getLayoutPosition()==0){
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_orange);
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_topic_collection_gou);
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.GONE);
        }else if (helper.getLayoutPosition()==1){
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_gray);
            helper.setImageResource(R.id.iv_img, R.mipmap.icon_topic_collection_cha);
            helper.getView(R.id.iv_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.GONE);
        }  else if (helper.getLayoutPosition()==2){
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
            helper.setText(R.id.tv_xuanxiang, "C");
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.VISIBLE);
        }else {
            helper.setBackgroundRes(R.id.lay_img, R.drawable.bg_circular_whites);
            helper.setText(R.id.tv_xuanxiang, "D");
            helper.getView(R.id.iv_img).setVisibility(View.GONE);
            helper.getView(R.id.tv_xuanxiang).setVisibility(View.VISIBLE);
        }
     }
}
