/*
 * Shows each HelpBean's title in the tvContactUs text of a listitem_mine row; no click targets are
 * registered here.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.HelpBean;

import java.util.List;

public class MineAdapter extends BaseAdapter<HelpBean> {
    public MineAdapter(List<HelpBean> data) {
        super(R.layout.listitem_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tvContactUs,item.getTitle());
    }
}
