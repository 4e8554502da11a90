/*
 * Top level of a tree of saved questions. Each TypeBeanCollectionData row shows an HTML title and
 * a question count, and hosts a nested list. An item with sub-types fills that list with
 * TopicCollectionTwoAdapter over the sub-types; otherwise TopicCollectionThreeAdapter receives the
 * item itself. The Activity and the checkbox flag are forwarded to whichever child adapter is
 * built, and isSelect decides whether the row is expanded.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

/**
 * @Description 收藏题目---科目
 */
public class TopicCollectionAdapter extends BaseQuickAdapter<TypeBeanCollectionData, BaseViewHolder> {
  /**
   * Activity handed to every child adapter built in convert.
   */
  Activity context;
  boolean isshowCheckBox=false;
  public // 构造方法
  TopicCollectionAdapter(Activity context, List<TypeBeanCollectionData> data, boolean isshowCheckBox) {
      super(R.layout.item_topic_collection, data);
      this.isshowCheckBox=isshowCheckBox;
      this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, TypeBeanCollectionData item) {

helper.addOnClickListener(R.id.lay_all);

      helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));

      // The count is wrapped in parentheses, so 12 becomes "(12)".
      helper.setText(R.id.num, "(" + item.getQuesCount() + ")");

      RecyclerView recyclerview = helper.getView(R.id.recycler_view_topic);
      recyclerview.setLayoutManager(new CustomLinearLayoutManager(mContext));

      // A null or empty sub-type list leads to the TopicCollectionThreeAdapter branch.
      if (item.getFunctionTypeDTOList()!=null&&item.getFunctionTypeDTOList().size()>0){ //一级level
          //包含二级level----TopicCollectionTwoAdapter
          List<TypeBeanCollectionData> listTwo = item.getFunctionTypeDTOList();
          TopicCollectionTwoAdapter topicCollectionTwoAdapter = new TopicCollectionTwoAdapter(context,listTwo,isshowCheckBox);
          recyclerview.setAdapter(topicCollectionTwoAdapter);
      }else {
          //不包含二级level---TopicCollectionThreeAdapter
              TopicCollectionThreeAdapter adapter = new TopicCollectionThreeAdapter(context,item,isshowCheckBox);
              recyclerview.setAdapter(adapter);
      }





      // An expanded row shows the reduce icon and the nested list, and removes its divider.
      if (item.isSelect()) {
          helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduce);
          recyclerview.setVisibility(View.VISIBLE);
          helper.setGone(R.id.line,false);
      } else {
          helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_add);
          recyclerview.setVisibility(View.GONE);

          // A collapsed row shows its divider unless it is at the last data position.
          if (helper.getLayoutPosition()!= mData.size() -1) {
              helper.setGone(R.id.line,true);
          }else {
              helper.setGone(R.id.line,false);
          }

      }

    }
}
