/*
 * Shows saved search history entries in the same grid cell layout as plain search terms, using
 * each bean's title. When attached to a GridLayoutManager, it widens long titles to two columns.
 * No child clicks are registered here.
 */
package com.selteza.biglion.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter<SearchHistoryBean> {
    public SearchHistoryAdapter(List<SearchHistoryBean> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is set after the super call, so it overrides any lookup installed during
        // that call.
        super.onAttachedToRecyclerView(recyclerView);
        // 设置SpanSizeLookup
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts get span rules; with any other manager, every entry takes its default
        // size.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    SearchHistoryBean item = getItem(position);
                    // A title over nine characters takes two spans and a null item takes one. The
                    // title itself must be non-null, because its length is read directly.
                    if (item!=null&&item.getTitle().length()>9) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }
}
