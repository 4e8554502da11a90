/*
 * Collects a coupon redemption code. The confirm button trims the input and refuses an empty
 * result with a toast; otherwise it passes the code to the registered listener and closes. The
 * content text sends the value "-1" to the same listener without closing, and the close icon
 * dismisses without a callback. The listener must be set before either tap, and setOkListener
 * swaps out the validating confirm handler entirely.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.utils.XToast;

/**
 * 兑换券
 */
public class CouponExchangeDialog extends Dialog {

    private Context mContext;

    private TextView tvOk;
    private TextView tv_content;
    private ImageView ivChoose;
    public EditText et_couponCode;
    /**
     * Shared by the content tap and the confirm tap; it stays null until setmButtonClickListener
     * is called.
     */
    private onButtonClickListener mButtonClickListener;

    public interface onButtonClickListener {
        void onClick( String couponCode);
    }

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    public CouponExchangeDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_coupon_exchange);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvOk = findViewById(R.id.tv_ok);
        ivChoose = findViewById(R.id.iv_choose);
        et_couponCode = findViewById(R.id.et_couponCode);
        tv_content = findViewById(R.id.tv_content);

        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed value "-1" instead of a code, so the listener receives it
                // through the same method as a redemption; the dialog stays open.
                mButtonClickListener.onClick("-1");
            }
        });
        //使用按钮
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: "  " trims to "" and shows the prompt
                // instead of calling back.
                if (TextUtils.isEmpty(et_couponCode.getText().toString().trim())) {
                    XToast.toast(mContext,"请输入兑换码");
                    return;
                }
                mButtonClickListener.onClick( et_couponCode.getText().toString().trim());
                dismiss();
            }
        });

        //关闭
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置按钮文字
     * @param btnCancel
     * @param btnOk
     */
    public void setButtonText(String btnCancel, String btnOk) {
        if (tvOk != null && !TextUtils.isEmpty(btnOk)) {
            tvOk.setText(btnOk);
        }
    }

    /**
     * 确定按钮
     * @param listener
     */
    public void setOkListener(View.OnClickListener listener){
        if (tvOk != null){
            tvOk.setOnClickListener(listener);
        }
    }

}
