/*
 * Presents the agreement prompt. The constructor builds a title-less, full-width dialog and looks
 * up its four text views once. The four setters then attach caller click handlers to the cancel,
 * confirm, user agreement and privacy links. Nothing here dismisses the dialog, so each handler
 * decides whether to close it. Each setter does nothing if the layout lacks its view id.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selteza.biglion.R;

public class AgreementTipsDialog extends Dialog{

    private Context mContext;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView yhxy;
    private TextView ystk;

    public AgreementTipsDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        // requestWindowFeature has to come before setContentView, since the platform needs window
        // features requested before content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yhxy = findViewById(R.id.yhxy);
        ystk = findViewById(R.id.ystk);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
    }

    /**
     * 取消按钮
     * @param listener
     */
    public void setCancelListener(View.OnClickListener listener) {
        if (tvCancel != null) {
            tvCancel.setOnClickListener(listener);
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

    /**
     * 用户协议
     * @param listener
     */
    public void setYhxyListener(View.OnClickListener listener){
        if (yhxy != null){
            yhxy.setOnClickListener(listener);
        }
    }

    /**
     * 隐私声明
     * @param listener
     */

    public void setYstkListener(View.OnClickListener listener){
        if (ystk != null){
            ystk.setOnClickListener(listener);
        }
    }

}
