/*
 * Top level of the answer-record tree. Each row shows a type's title and record count and holds
 * its own nested RecyclerView. A type with children gets an AnswerRecord2Adapter over its
 * flattened leaf types; a type without children gets an AnswerRecord3Adapter over its paper
 * records. The row's isSelect flag expands or collapses the nested list, and the same callback is
 * passed down to every nested adapter.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AnswerRecord1Adapter extends BaseQuickAdapter<TypeBeanQuestionBank, BaseViewHolder> {

    AnswerRecord3Adapter.Callback callback;

    public AnswerRecord1Adapter(List data, AnswerRecord3Adapter.Callback callback) {
        super(R.layout.item_questionrecode_lv1, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeBeanQuestionBank item) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, item.getTitle());
        // For example, a count of 5 shows as "(5套)".
        holder.setText(R.id.num, "(" + item.getRecodeSum() + "套)");
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A fresh layout manager and nested adapter are created on every bind, so the inner list
        // always reflects the item now bound.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        if (item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0) {
            // Only leaf types are kept, so the second level is one flat list however deep the tree
            // is.
            List<TypeBeanQuestionBank> childTypleList = getAllEndTypes(item.getFunctionTypeDTOList());
            recyclerView.setAdapter(new AnswerRecord2Adapter(childTypleList, callback));
        } else {
            recyclerView.setAdapter(new AnswerRecord3Adapter(item, callback));
        }


        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduce);
            recyclerView.setVisibility(View.VISIBLE);
            // In this holder, setGone with false hides the view, so an expanded row drops its
            // divider.
            holder.setGone(R.id.line, false);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_topic_add);
            recyclerView.setVisibility(View.GONE);
            // The last row never shows the divider; with 3 rows, positions 0 and 1 show it and
            // position 2 hides it.
            int parentPositon = holder.getLayoutPosition();
            if (parentPositon != mData.size() - 1)
                holder.setGone(R.id.line, true);
            else
                holder.setGone(R.id.line, false);
        }
    }

    /**
     * Depth-first and in list order: A with children B (children C, D) and then E yields [C, D,
     * E]. An empty list returns an empty list.
     */
    private List<TypeBeanQuestionBank> getAllEndTypes(List<TypeBeanQuestionBank> typleList) {
        List<TypeBeanQuestionBank> endTypes = new ArrayList<>();
        for (TypeBeanQuestionBank typeBean : typleList) {
            if (typeBean.getFunctionTypeDTOList() != null && typeBean.getFunctionTypeDTOList().size() != 0)
                endTypes.addAll(getAllEndTypes(typeBean.getFunctionTypeDTOList()));
            else
                endTypes.add(typeBean);
        }
        return endTypes;
    }
}
