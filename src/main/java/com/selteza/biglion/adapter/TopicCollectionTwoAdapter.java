/*
 * Renders a tree of collection categories, where each row shows an HTML-parsed title, the question
 * count and a nested list. A category with sub-categories nests another instance of this same
 * adapter, so the tree can go to any depth. A leaf category nests a TopicCollectionThreeAdapter
 * that lists its questions. The nested list is visible only while the category's select flag is
 * set, and tapping the header flips that flag and rebinds the rows.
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

public class TopicCollectionTwoAdapter extends BaseQuickAdapter<TypeBeanCollectionData, BaseViewHolder> {
    boolean isShowCheckBox;
    Activity context;

    public TopicCollectionTwoAdapter(Activity context, List data, boolean isShowCheckBox) {
        super(R.layout.item_topic_collection_two, data);
        this.isShowCheckBox = isShowCheckBox;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TypeBeanCollectionData item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.num, "(" + item.getQuesCount() + ")");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and nested adapter are created on every bind, so the child list
        // always matches the current item, but it is rebuilt each time the row refreshes.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        if (item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0) {
            List<TypeBeanCollectionData> list = item.getFunctionTypeDTOList();
            recyclerView.setAdapter(new TopicCollectionTwoAdapter(context, list, isShowCheckBox));
        } else {
            recyclerView.setAdapter(new TopicCollectionThreeAdapter(context, item, isShowCheckBox));
        }
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduces);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_topic_adds);
            recyclerView.setVisibility(View.GONE);
        }
        helper.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every row at this level, which reads isSelect again
                // to swap the add and reduce icons and to show or hide the nested list.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
