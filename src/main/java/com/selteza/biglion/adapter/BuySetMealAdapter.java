/*
 * Shows groups of meal packages, each with a name and a nested two-column grid of
 * BuySetMealChildAdapter rows. A group with more than two packages shows only the first two until
 * its bottom bar flips isOpen, which rebinds the whole list. Buy taps inside a grid are passed on
 * as the group's position plus the tapped package's position.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.SetMealAll;
import com.selteza.biglion.bean.questionbean.SetMealAllParent;

import java.util.List;

public class BuySetMealAdapter extends BaseQuickAdapter<SetMealAllParent, BaseViewHolder> {
    public BuySetMealAdapter(List<SetMealAllParent> mData) {
        super(R.layout.item_buy_set_meal, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetMealAllParent item) {
        helper.setText(R.id.name, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The bottom bar shows only for more than two packages; with two or fewer, all packages
        // are listed and there is nothing to toggle.
        helper.setGone(R.id.bottom_layout, item.getPackageInfos().size() > 2);
        BuySetMealChildAdapter childAdapter;
        if (item.getPackageInfos().size() <= 2) {
            childAdapter = new BuySetMealChildAdapter(item.getPackageInfos());
            recyclerView.setAdapter(childAdapter);
        } else {
            if (item.isOpen()) {
                childAdapter = new BuySetMealChildAdapter(item.getPackageInfos());
                recyclerView.setAdapter(childAdapter);
            } else {
                // When collapsed, subList gives the first two packages as a view of the group's
                // list, e.g. five packages show two until opened.
                List<SetMealAll> mealAlls = item.getPackageInfos().subList(0, 2);
                childAdapter = new BuySetMealChildAdapter(mealAlls);
                recyclerView.setAdapter(childAdapter);
            }
        }

        // getAdapterPosition is read at tap time, so it gives the group's current position; the
        // first argument is the group and the second is the package within the grid.
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (lv2ClickLisenter != null) {
                    lv2ClickLisenter.onLv2ChildClickLisenter(helper.getAdapterPosition(), position);
                }
            }
        });


        if (item.isOpen()) {
            helper.setImageResource(R.id.expan, R.mipmap.up);
            helper.setText(R.id.tip, "收起");
        } else {
            helper.setImageResource(R.id.expan, R.mipmap.down);
            helper.setText(R.id.tip, "查看更多套餐");
        }

        // Flipping isOpen and refreshing everything makes convert rebuild this group's child
        // adapter with either two or all packages.
        helper.getView(R.id.bottom_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setOpen(!item.isOpen());
                notifyDataSetChanged();
            }
        });
    }


    /**
     * May be null, in which case buy taps are ignored.
     */
    OnLv2ClickLisenter lv2ClickLisenter;

    public void setLv2ClickLisenter(OnLv2ClickLisenter lv2ClickLisenter) {
        this.lv2ClickLisenter = lv2ClickLisenter;
    }

    public interface OnLv2ClickLisenter {
        void onLv2ChildClickLisenter(int position, int adapterPosition);
    }
}
