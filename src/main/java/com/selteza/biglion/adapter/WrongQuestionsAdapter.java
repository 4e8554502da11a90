/*
 * Top level of the wrong-question collection tree, where each category row shows its title and
 * question count, a delete-selection icon and an expandable nested list. Categories with
 * sub-categories nest a WrongQuestionsTwoAdapter, and leaf categories nest a
 * WrongQuestionsThreeTagableAdapter of their questions. The lay_all and iv_select areas are
 * registered as child-click targets, so expanding and selecting go to the host's child-click
 * listener; convert only renders the isSelect and isDeleteSelect flags.
 */
package com.selteza.biglion.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBeanCollectionData;
import com.selteza.biglion.event.WrongQuestionClickEvent;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 错题收藏 的二级分类adapter
 */

public class WrongQuestionsAdapter extends BaseQuickAdapter<TypeBeanCollectionData, BaseViewHolder> {
    boolean isshowCheckBox;
    Activity context;

    /**
     * 错题收藏 的二级分类adapter
     *
     * @param isshowCheckBox
     * @param data
     */
    public WrongQuestionsAdapter(Activity  context,List data, boolean isshowCheckBox) {
        super(R.layout.item_wrong_questions, data);
        this.isshowCheckBox = isshowCheckBox;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBeanCollectionData item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.addOnClickListener(R.id.iv_select);
        helper.setText(R.id.num, "(" + item.getQuesCount() + ")");
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_topic);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        if (item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0) {
            List<TypeBeanCollectionData> list = item.getFunctionTypeDTOList();
            recyclerView.setAdapter(new WrongQuestionsTwoAdapter(context, list, isshowCheckBox));
        } else {

            recyclerView.setAdapter(new WrongQuestionsThreeTagableAdapter(context, item, isshowCheckBox));

        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_open, R.mipmap.icon_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
            // A WrongQuestionClickEvent is posted on every bind of an expanded row, not only on a
            // tap, so each refresh of an open category notifies subscribers again.
            EventBus.getDefault().post(new WrongQuestionClickEvent());
            helper.setGone(R.id.line, false);
        } else {
            helper.setImageResource(R.id.iv_open, R.mipmap.icon_arrow_down);
            recyclerView.setVisibility(View.GONE);
            // While a row is expanded its divider is hidden; when collapsed, the divider shows on
            // every row except the last.
            if (helper.getLayoutPosition() != mData.size() - 1) {
                helper.setGone(R.id.line, true);
            } else {
                helper.setGone(R.id.line, false);
            }

        }

        if (item.isDeleteSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }
    }

}
