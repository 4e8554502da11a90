/*
 * Draws filter choices from CurrencyScreenBean items, with the selection stored on each bean's
 * isSelect flag. It supports three modes: multi-select (the default), single-select where tapping
 * the chosen item keeps it chosen, and single-select where that tap clears it. A tap changes the
 * flags, redraws the whole list and then reports the tapped layout position to an optional
 * callback.
 */
package com.selteza.biglion.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.bean.CurrencyScreenBean;
import com.selteza.biglion.utils.CommonUtil;

import java.util.List;

public class CurrencyScreenAdapter extends BaseQuickAdapter<CurrencyScreenBean, BaseViewHolder> {

    private boolean isRadio = false;//是否是单选  default/false 多选
    private boolean isRadioCanCancel = false;//单选是否可以取消 default/false


    /**
     * May stay null; the click handler checks for null before calling it.
     */
    public CallBack callBack;

    public CurrencyScreenAdapter(List data) {
        super(R.layout.item_currency_screen, data);
    }

    public CurrencyScreenAdapter(List data, boolean isRadio) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = isRadio;
    }

    public CurrencyScreenAdapter(List data, boolean isRadio, boolean isRadioCanCancel) {
        super(R.layout.item_currency_screen, data);
        this.isRadio = isRadio;
        this.isRadioCanCancel = isRadioCanCancel;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyScreenBean item) {
        // addOnClickListener registers tv_title here, but the setOnClickListener below replaces
        // that listener on the same view, so taps go through this adapter's own handler.
        helper.setText(R.id.tv_title, CommonUtil.stringEmpty(item.getText())).addOnClickListener(R.id.tv_title);
        // Both branches set background, text colour and tag visibility, so a recycled row never
        // keeps the previous item's look.
        if (item.isSelect()) {
            helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.layout_pure_red_circular_bg);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.theme_color));
            helper.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_title).setBackgroundResource(R.drawable.layout_gary_circular_bg);
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.all_text3_color));
            helper.getView(R.id.iv_tag).setVisibility(View.GONE);
        }
        helper.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRadio) {//是单选的情况
                    if (isRadioCanCancel) {
                        // In this mode, tapping the only selected item leaves nothing selected.
                        if (item.isSelect()) {//已经选中直接取消选中
                            item.setSelect(!item.isSelect());
                        } else {//否则先取消之前选中的  再选中当前的
                            // Clears every item before selecting the tapped one. For example, with
                            // A selected, tapping B leaves only B selected.
                            int size = getData().size();
                            for (int i = 0; i < size; i++) {
                                getData().get(i).setSelect(false);
                            }
                            item.setSelect(true);
                        }
                    } else {
                        // Tapping an already selected item clears it and then selects it again, so
                        // one item always stays chosen after the first tap.
                        int size = getData().size();
                        for (int i = 0; i < size; i++) {
                            getData().get(i).setSelect(false);
                        }
                        item.setSelect(true);
                    }
                } else {//多选的情况
                    // Multi-select only flips the tapped item and leaves the others as they are.
                    item.setSelect(!item.isSelect());
                }

                // Redraws the whole list, since single-select may have changed items other than
                // the tapped one.
                notifyDataSetChanged();

                if (callBack != null){
                    // The type argument is always 0; the position is the holder's layout position
                    // at the moment of the tap.
                    callBack.onCallBack(0,helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnCallBackListener(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(int type, int position);
    }
}
