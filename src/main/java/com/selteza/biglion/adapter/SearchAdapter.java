/*
 * Shows plain search strings as grid cells and lets long strings take two columns when the list
 * sits in a GridLayoutManager. Taps on lay_all are registered as child clicks for the host.
 */
package com.selteza.biglion.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchAdapter(List<String> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is installed after the super call, so it replaces any lookup set during
        // that call.
        super.onAttachedToRecyclerView(recyclerView);
        // 设置SpanSizeLookup
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers get no span rules, so every item keeps its default size.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    String item = getItem(position);
                    // Strings longer than nine characters span two columns: a ten-character term
                    // takes 2, a nine-character term takes 1, and a null item takes 1.
                    if (item!=null&&item.length()>9) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }
}
