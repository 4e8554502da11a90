/*
 * Fills a live-class chat list by position alone. The row at layout position 0 shows a fixed
 * teaching-assistant greeting in tv_title. Every other row shows a fixed chat line in tv_titles
 * with a grey sender prefix. The CurrencyBean list only decides how many rows appear.
 */
package com.selteza.biglion.adapter;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyBean;

import java.util.List;

public class LiveMsgAdapter  extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public LiveMsgAdapter(List<CurrencyBean> data) {
        super(R.layout.item_live_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.addOnClickListener(R.id.lay_all);
        // Exactly one of the two text views is visible per row. Both visibilities are set in each
        // branch because recycled rows keep their previous state.
        if (helper.getLayoutPosition() == 0){
            helper.setText(R.id.tv_title,"[助教]李老师:   上课啦！");
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_titles).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_titles, Html.fromHtml("<font color='#878C97'>李斯:</font> 老师我好喜欢你的课啊！"));
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.getView(R.id.tv_titles).setVisibility(View.VISIBLE);
        }
    }
}
