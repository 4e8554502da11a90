/*
 * Renders a tree of wrong-question categories in which each row holds its own nested RecyclerView.
 * That nested list recursively uses this adapter for subcategories, or a tag adapter for a leaf's
 * questions. Each item's select flag drives expand and collapse, while its deleteSelect flag
 * drives the selection icon and is pushed down the whole subtree by setDeleteSelection. Both flags
 * live on the data objects themselves, so nested adapters see the state their parents set.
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
import com.selteza.biglion.bean.questionbean.QuestionSimple;
import com.selteza.biglion.event.WrongQuestionClickEvent;
import com.selteza.biglion.views.CustomLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WrongQuestionsTwoAdapter extends BaseQuickAdapter<TypeBeanCollectionData, BaseViewHolder> {

    /**
     * Passed unchanged to every nested adapter so the whole tree shares one checkbox mode.
     */
    boolean isShowCheckBox;

    Activity context;

    public WrongQuestionsTwoAdapter(Activity context, List data, boolean isShowCheckBox) {
        super(R.layout.item_wrong_questions_two, data);

        this.isShowCheckBox = isShowCheckBox;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TypeBeanCollectionData item) {
        holder.addOnClickListener(R.id.lay_all);

        holder.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));

        holder.setText(R.id.num, "(" + item.getQuesCount() + ")");

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);

        // A fresh layout manager and adapter are built on each bind because the holder may be
        // recycled from a row with different children.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(mContext));
        // Non-empty child lists recurse into this adapter; null or empty lists fall through to the
        // leaf adapter, which receives the whole item.
        if (item.getFunctionTypeDTOList() != null && item.getFunctionTypeDTOList().size() > 0) {
            List<TypeBeanCollectionData> list = item.getFunctionTypeDTOList();
            recyclerView.setAdapter(new WrongQuestionsTwoAdapter(context, list, isShowCheckBox));
        } else {
            recyclerView.setAdapter(new WrongQuestionsThreeTagableAdapter(context, item, isShowCheckBox));
        }

        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_open, R.mipmap.icon_arrow_up);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.setImageResource(R.id.iv_open, R.mipmap.icon_arrow_down);
            recyclerView.setVisibility(View.GONE);
        }

        if (item.isDeleteSelect()) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_select_a);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_select);
        }

        holder.getView(R.id.lay_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only expansion flips here; notifyDataSetChanged rebinds this level so the arrow
                // and the nested list's visibility follow.
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
            }
        });

        holder.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setDeleteSelect(!item.isDeleteSelect());
                // The parent is flipped first and its new value is then copied down, so every
                // child ends up matching the parent instead of being toggled one by one.
                setDeleteSelection(item, item.isDeleteSelect());
                EventBus.getDefault().post(new WrongQuestionClickEvent());
                notifyDataSetChanged();
            }
        });

        // Hides the divider on the last row: with three items, positions 0 and 1 show it and
        // position 2 hides it.
        if (holder.getLayoutPosition() == mData.size() - 1) {

            holder.setGone(R.id.line, false);
        } else {
            holder.setGone(R.id.line, true);

        }
    }

    /**
     * Depth-first, sets every descendant category and every question under q to the same value; q
     * itself must already be set by the caller, and null lists are skipped.
     */
    void setDeleteSelection(TypeBeanCollectionData q, boolean select) {
        List<TypeBeanCollectionData> list;
        List<QuestionSimple> list1;
        if ((list = q.getFunctionTypeDTOList()) != null) {
            for (TypeBeanCollectionData i : list) {
                i.setDeleteSelect(select);
                setDeleteSelection(i, select);
            }
        }
        if ((list1 = q.getQuestionList()) != null) {
            for (QuestionSimple i : list1) {
                i.setDeleteSelect(select);
            }
        }
    }
}
