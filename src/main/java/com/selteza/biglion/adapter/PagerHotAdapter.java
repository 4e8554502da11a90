/*
 * Shows hot-search titles as tappable cells, with lay_all taps forwarded to the host's child-click
 * listener; under a GridLayoutManager, long titles get a double-width cell.
 */
package com.selteza.biglion.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.HotSearch;

import java.util.List;

public class PagerHotAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {
    public PagerHotAdapter(List<HotSearch> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Set after the super call, so this lookup is the one in effect; any other layout
            // manager keeps its spans unchanged.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    HotSearch HotSearch = getItem(position);
                    // A title longer than 9 characters spans 2 columns, so 10 characters take two
                    // and 9 take one; a null item from getItem gets 1.
                    return (HotSearch != null && HotSearch.getTitle().length() > 9) ? 2 : 1;
                }
            });
        }
    }
}
