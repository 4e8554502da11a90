/*
 * Shows a title and a formatted message with cancel and OK buttons, each of which closes the
 * dialog by default. The message's line breaks are turned into HTML breaks and rendered with
 * Html.fromHtml, and an empty title or message hides its view. Replacing a button's handler
 * through setCancelListener or setOkListener removes the default dismiss. setContentText later
 * sets plain text with no HTML handling.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selteza.biglion.R;

/**
 *提示对话框
 */
public class HintConfirmDialog extends Dialog {

    private Context mContext;
    private TextView tvTitel;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;

    public HintConfirmDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_confirm);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitel = findViewById(R.id.tv_title);
        tvTitel.setText(title);
        tvContent = findViewById(R.id.tv_content);
        // Both newline and carriage return become <br/> because HTML rendering would otherwise
        // collapse them into spaces; for example, "a\r\nb" becomes "a\r<br/>b" and then
        // "a<br/><br/>b".
        content = content.replace("\n", "<br/>");
        content = content.replace("\r", "<br/>");
        content = content.replace(" ", " ");
        tvContent.setText(Html.fromHtml(content));
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);

        if (TextUtils.isEmpty(title)) {
            tvTitel.setVisibility(View.GONE);
        }
        // This check runs on the converted text, so a message of only "\n" has already become
        // "<br/>", counts as non-empty and stays visible.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定
        tvOk.setOnClickListener(new View.OnClickListener() {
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
        if (tvCancel != null && !TextUtils.isEmpty(btnCancel)) {
            tvCancel.setText(btnCancel);
        }
        if (tvOk != null && !TextUtils.isEmpty(btnOk)) {
            tvOk.setText(btnOk);
        }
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

    public void setContentText(String content){
        tvContent.setText(content);
    }

}
