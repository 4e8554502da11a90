/*
 * A payment-method picker with two check boxes, one for each method. The user picks a method by
 * tapping the row around a box rather than the box itself. Submit reports the choice through
 * SubmitLis as a one-character code and leaves closing the dialog to the listener. Cancel
 * dismisses. setSubmitLis must be called first: with no listener, a tap on submit does nothing,
 * not even the toast for a missing choice.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.selteza.biglion.R;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;

//选择支付方式dialog
public class SelectPayTypeDialog extends Dialog implements CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    private CheckBox wxp;
    private CheckBox alp;
    SubmitLis submitLis;
    CustomTextView submit;
    CustomTextView cancer;
    private LinearLayout layAlipay;
    private LinearLayout layWxpay;

    public SelectPayTypeDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_paytype);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        alp = findViewById(R.id.alpay);
        wxp = findViewById(R.id.wx_pay);
        submit = findViewById(R.id.tv_submit);
        cancer = findViewById(R.id.tv_cancel);
        layAlipay = findViewById(R.id.layout_alipay);
        layWxpay = findViewById(R.id.lay_wxpay);
        //不可以点击,只能选择一个
        alp.setClickable(false);
        wxp.setClickable(false);
        /**
         * 点击事件
         */
        layAlipay.setOnClickListener(v -> {
            alp.setChecked(true);
            wxp.setChecked(false);
        });
        layWxpay.setOnClickListener(v -> {
            alp.setChecked(false);
            wxp.setChecked(true);
        });

        submit.setOnClickListener(v -> {
            //提交支付
            if (submitLis != null) {
                //1是微信,否则是支付宝
                if (wxp.isChecked() || alp.isChecked()) {
                    // The WeChat box is tested first, so if both boxes were ever checked, "1"
                    // would be sent.
                    if (wxp.isChecked()) {
                        submitLis.submit("1");
                    } else if (alp.isChecked()) {
                        submitLis.submit("0");
                    }
                } else {
                    // With neither box checked, nothing is submitted and the dialog stays open.
                    XToast.toast(mContext, "请选择支付方式");
                }
            }
        });
        cancer.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.alpay:
                if (b) {
                    wxp.setChecked(false);
                }
                break;
            case R.id.wx_pay:
                if (b) {
                    alp.setChecked(false);
                }
                break;
            default:
                break;

        }
    }

    public void setSubmitLis(SubmitLis submitLis) {
        this.submitLis = submitLis;
    }

    public interface SubmitLis {
        /**
         * type receives "1" or "0" from the submit handler, depending on which box is checked.
         */
        void submit(String type);
    }
}
