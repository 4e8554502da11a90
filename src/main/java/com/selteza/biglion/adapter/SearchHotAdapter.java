/*
 * Shows hot search entries as grid cells, using each item's title. When attached to a
 * GridLayoutManager, it widens long titles to two columns. No child clicks are registered here.
 */
package com.selteza.biglion.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.questionbean.HotSearch;

import java.util.List;

public class SearchHotAdapter extends BaseAdapter<HotSearch> {
    public SearchHotAdapter(List<HotSearch> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSearch item) {
        helper.setText(R.id.tv_title,item.getTitle());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is set after the super call, so it overrides any lookup installed during
        // that call.
        super.onAttachedToRecyclerView(recyclerView);
        // 设置SpanSizeLookup
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Non-grid layout managers are left alone, so every entry takes its default size.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    HotSearch item = getItem(position);
                    // A title of ten or more characters takes two spans, and shorter titles or a
                    // null item take one. The title must be non-null, because its length is read
                    // directly.
                    if (item!=null&&item.getTitle().length()>9) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }
}
