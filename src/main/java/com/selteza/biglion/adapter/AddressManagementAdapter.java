/*
 * Lists saved delivery addresses, showing name with mobile, the joined address and a default tag.
 * The row whose id equals the addrId given at construction is highlighted. The edit icon opens
 * AddressAddActivity with the row's bean. The remove icon hands the bean and its current position
 * to the listener registered through setmButtonClickListener.
 */
package com.selteza.biglion.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.AddressAddActivity;
import com.selteza.biglion.bean.AddressListBean;

import java.util.List;

public class AddressManagementAdapter extends BaseAdapter<AddressListBean> {


    /**
     * The remove icon's click calls this directly, so it must be set before any row can be tapped.
     */
    private onButtonClickListener mButtonClickListener;

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    public interface onButtonClickListener {
        /**
         * 回调方法
         */
        void onClick(AddressListBean listBean, int pos);
    }

    /**
     * Id of the address to highlight, fixed at construction and compared with each item's getId.
     */
    int addrId;

    public AddressManagementAdapter(List<AddressListBean> data, int type, int addrId) {
        super(R.layout.item_address_management, data);//收货人地址
        this.type = type;
        this.addrId = addrId;
    }

    int type;

    @Override
    protected void convert(BaseViewHolder helper, final AddressListBean item) {
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        TextView tvDefault = helper.getView(R.id.tv_default);
        ImageView ivRemove = helper.getView(R.id.iv_remove);
        View viewLine = helper.getView(R.id.view_line);
        // Four spaces separate the two parts, e.g. name "A" and mobile "123" give "A    123".
        String name = String.format("%s    %s", item.getName(), item.getMobile());
        helper.setText(R.id.tv_title, name);
        // Parts are joined with no separator, and string concatenation turns any null part into
        // the text null.
        helper.setText(R.id.tv_content, item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
        // Only the value 1 shows the default tag; any other value hides it.
        if (item.getIsDefault() == 1) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the line's space so highlighted and plain rows stay the same height. The
        // white background is set explicitly because holders are reused.
        if (item.getId() == addrId) {   //选择的地址
            viewLine.setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_all).setBackgroundColor(ContextCompat.getColor(mContext, R.color.address_bg));
        } else {
            viewLine.setVisibility(View.INVISIBLE);
            helper.getView(R.id.lay_all).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole bean to the edit screen under the key data.
                mContext.startActivity(new Intent(mContext, AddressAddActivity.class).putExtra("data", item));
            }
        });
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not when bound, so it stays correct after
                // earlier rows are inserted or removed.
                mButtonClickListener.onClick(item, helper.getLayoutPosition());
            }
        });
    }
}
