/*
 * Shows a title, a rich-text message rendered by the RichText library, and a single OK button that
 * closes the dialog unless setOkListener replaces that handler. A null message skips rendering,
 * and an empty title or message hides its view.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.zzhoujay.richtext.RichText;

/**
 * 提示对话框
 */
public class HintDialog extends Dialog {

    private Context mContext;
    private TextView tvTitel;
    private TextView tvContent;
    private TextView tvOk;

    public HintDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitel = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvOk = findViewById(R.id.tv_ok);
        tvTitel.setText(title);
        if (content != null) {
            // Only non-null content is parsed; a null message falls through to the emptiness check
            // below, which hides the content view.
            RichText.from(content).bind(this).into(tvContent);
        }
        if (TextUtils.isEmpty(title)) {
            tvTitel.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        }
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
     * @param btnOk
     */
    public void setButtonText(String btnOk) {
        // Null or empty text keeps the layout's default label.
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
