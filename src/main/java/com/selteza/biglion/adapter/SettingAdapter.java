/*
 * Binds setting rows from HelpBean items, putting each title into the tv_help text view of the
 * help list item layout.
 */
package com.selteza.biglion.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.HelpBean;

import java.util.List;

public class SettingAdapter extends BaseAdapter<HelpBean> {
    public SettingAdapter(List<HelpBean> data) {
        super(R.layout.listitem_help, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tv_help, item.getTitle());
    }
}
