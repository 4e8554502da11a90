/*
 * Renders a list of AddressBean areas as selectable chips. Each row shows the area name and draws
 * its selected or unselected style from the bean's isSelect flag. Taps on the title go to the
 * adapter's child-click listener, so whoever owns the data decides which beans to select and then
 * refreshes. The flags and callback set through the constructors and setter are stored on the
 * adapter for callers to read.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.AddressBean;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

/**
 * @title 地区
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public AddressAdapter(List<AddressBean> data) {
        super(R.layout.item_address_screen, data);//地区
    }


    /**
     * Both flags default to false, so the one-argument constructor leaves them off; the other
     * constructors set them once, and nothing here changes them afterwards.
     */
    private boolean isRadio = false;
    private boolean isRadioCanCancel = false;

    public AddressAdapter(List<AddressBean> data, boolean isRadio) {
        super(R.layout.item_address_screen, data);//地区
        this.isRadio = isRadio;
    }
    public AddressAdapter(List<AddressBean> data, boolean isRadio, boolean isRadioCanCancel) {
        super(R.layout.item_address_screen, data);//地区
        this.isRadio = isRadio;
        this.isRadioCanCancel = isRadioCanCancel;
    }
    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        // addOnClickListener routes title taps to the adapter's item-child click listener, so the
        // adapter itself never flips isSelect.
        holder.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getAreaName()))
                .addOnClickListener(R.id.tv_title);
        // Both branches set background, text colour and tag visibility, because RecyclerView
        // reuses holders and a recycled selected row would otherwise keep its red style.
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

    /**
     * Public and replaced by setOnCallBackListener; the interface reports a type code and a count
     * of selected items.
     */
    public CallBack callBack;

    public void setOnCallBackListener(CallBack mCallBack) {
        this.callBack = mCallBack;
    }

    public interface CallBack {

        void onCallBack(int type, int selectSize);

    }
}
