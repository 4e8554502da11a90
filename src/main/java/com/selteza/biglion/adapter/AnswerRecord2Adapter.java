/*
 * Middle level of the answer-record tree, which can nest itself. Each row shows a type's title and
 * record count, plus a nested list. The nested list is another AnswerRecord2Adapter when the type
 * has children, or an AnswerRecord3Adapter of its records when it has none. Tapping a row toggles
 * the bean's isSelect, rebinds every row, then reports the bean through callback.itemTitleClick.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.TypeBeanQuestionBank;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

public class AnswerRecord2Adapter extends BaseQuickAdapter<TypeBeanQuestionBank, BaseViewHolder> {

    AnswerRecord3Adapter.Callback callback;

    public AnswerRecord2Adapter(List data, AnswerRecord3Adapter.Callback callback) {
        super(R.layout.item_questionbk_lv2, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TypeBeanQuestionBank item) {
        holder.addOnClickListener(R.id.lay_all);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.num,  "(" + item.getRecodeSum() + "套)");
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        // Nesting stops only at a type with no children, which then lists its records.
        if (item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0) {
            //有子集走2层
            List<TypeBeanQuestionBank> typleList = item.getFunctionTypeDTOList();
            recyclerView.setAdapter(new AnswerRecord2Adapter(typleList, callback));
        } else {
            //没有子集走3层
            recyclerView.setAdapter(new AnswerRecord3Adapter(item, callback));
        }
        // A view holds one click listener, so this one replaces any listener set on lay_all
        // earlier in this bind.
        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State is flipped first, so the rebind shows the new icon and visibility before
                // the callback runs.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                callback.itemTitleClick(item);
            }
        });
        // Expanded rows show the minus icon and the nested list; collapsed rows show the plus icon
        // and hide it.
        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_topic_reduces);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_topic_adds);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
