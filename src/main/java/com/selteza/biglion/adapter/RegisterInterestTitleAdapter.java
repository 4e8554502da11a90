/*
 * Binds selectable interest chips and draws each title in a selected or unselected style from the
 * item's isSelect flag. It also counts the selected items on request. Selection lives in the
 * beans, so code that toggles a bean must refresh the row before the style changes.
 */
package com.selteza.biglion.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.InterestBean;

import java.util.List;

public class RegisterInterestTitleAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {
    public RegisterInterestTitleAdapter(List data) {
        super(R.layout.item_register_interest_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean item) {
        helper.addOnClickListener(R.id.lay_all);
        helper.setText(R.id.tv_title, item.getTitle());
        // Background and text color are set in both branches, so a recycled chip never keeps the
        // other state's style.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_orange_bts);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            helper.setBackgroundRes(R.id.tv_title, R.drawable.bg_interest_white_title);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.colorAccent));
        }
    }

    /**
     * Scans the whole data list and counts beans whose isSelect is true; an empty list gives 0,
     * and three selected out of ten gives 3.
     */
    public int getSelectSum() {
        int num = 0;
        for (InterestBean bean : getData()) {
            if (bean.isSelect()) {
                num++;
            }
        }
        return num;
    }
}
