/*
 * Shows an address picker at the bottom of the screen, spanning the display width, seeded with the
 * given address bean. When the picker confirms, the choice goes to the registered
 * OnConfirmClickListener: all four picked values in one mode, or the address alone otherwise,
 * depending on the mode string passed at construction. The dialog then closes. The listener must
 * be set before the user confirms.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.selteza.biglion.R;
import com.selteza.biglion.bean.YwpAddressBean;
import com.selteza.biglion.views.AddressPickerView;

public class AddrDialog extends Dialog {

    Context mContext;
    AddressPickerView addressView;
    YwpAddressBean bean;
    String type;
    private OnConfirmClickListener onfirmClickListener;

    public AddrDialog setmConfirmClickListener(OnConfirmClickListener onfirmClickListener) {
        this.onfirmClickListener = onfirmClickListener;
        return this;
    }

    public AddrDialog(Context mContext, YwpAddressBean bean,String type) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.bean = bean;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_address_picker);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Writes the full display width into the window's attribute object in place; multiplying
        // by 1 keeps the whole width.
        params.width = dm.widthPixels * 1;
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    public void initView() {
        addressView = findViewById(R.id.apvAddress);
        addressView.initData(bean);
        addressView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String type, String TransferAddress, String TransferType) {
                // The outer field must be qualified here because the callback's own type parameter
                // shadows it; only the exact mode "addr" takes the four-value path.
                if (AddrDialog.this.type.equals("addr")){
                    onfirmClickListener.setDatas(address,type,TransferAddress,TransferType);
                }else {
                    onfirmClickListener.setData(address);
                }
                dismiss();
            }
        });
    }

    public interface OnConfirmClickListener {
        void setDatas(String address, String type,String TransferAddress, String TransferType);
        void setData(String address);
    }

}
