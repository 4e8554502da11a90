/*
 * Shows Year entries as chips whose look follows each item's select flag. A selected chip gets a
 * red background, theme-coloured text and a visible tag icon; an unselected one is grey with no
 * tag. Taps on the title are registered as child clicks, so whoever listens on the adapter handles
 * selection.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.Year;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

public class YearsAdapter extends BaseQuickAdapter<Year, BaseViewHolder> {

    public CallBack callBack;
    private boolean isRadio = false;  //单选
    private boolean isRadioCanCancel = false;

    public YearsAdapter(List data) {
        super(R.layout.item_currency_screen, data);
    }

    public YearsAdapter(List data, boolean isRadio) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = isRadio;
    }

    public YearsAdapter(List data, boolean isRadio, boolean isRadioCanCancel) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = isRadio;
        this.isRadioCanCancel = isRadioCanCancel;
    }

    @Override
    protected void convert(BaseViewHolder holder, Year item) {
        // Appending "" turns the year into a string, and addOnClickListener routes taps on this
        // view to the adapter's child-click listener.
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getYear() + "")).addOnClickListener(R.id.tv_title);
        // Every branch sets the background, the text colour and the tag visibility, so a recycled
        // holder keeps no look from its previous year.
        if (item.isSelect()) {
            holder.getView(R.id.tv_title).setBackgroundResource(R.drawable.layout_pure_red_circular_bg);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_color));
            holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_title).setBackgroundResource(R.drawable.layout_gary_circular_bg);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
            holder.getView(R.id.iv_tag).setVisibility(View.GONE);
        }
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(int position, int isSelect);
    }
}
