/*
 * A confirmation dialog that shows an optional title and a body, then renders the body with
 * Html.fromHtml after turning its line breaks into HTML breaks. The constructor builds the whole
 * view, so the button setters can be called right after construction. By default both buttons only
 * dismiss. A listener passed to setCancelListener or setOkListener replaces that default, so it
 * must dismiss the dialog itself if needed.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selteza.biglion.R;

/**
 * 通知弹出框
 */
public class SelectFileTipsDialog extends Dialog {

    private Context mContext;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tvTitel;
    private TextView tvContent;

    public SelectFileTipsDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint_confirm);
        // The window spans the full screen width and is only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        tvTitel = findViewById(R.id.tv_title);
        tvTitel.setText(title);
        tvContent = findViewById(R.id.tv_content);
        //换行
        String replace = content.replace("\r\n", "\n").replace("\n", "<br/>");
        // \r\n is first folded into \n, then a lone \n or \r each becomes a single break, so
        // "a\r\nb" turns into "a<br/>b".
        String replaces = replace.replace("\r", "<br/>");
        //空格
        replaces = replaces.replace(" ", " ");

        // Html.fromHtml parses the text as markup, so any '<' already in content is read as the
        // start of a tag rather than shown literally.
        tvContent.setText(Html.fromHtml(replaces));

        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        if(TextUtils.isEmpty(title)){
            tvTitel.setVisibility(View.GONE);
        }
        // An empty content string hides the body. content must not be null, because the replace
        // calls above dereference it first.
        if(TextUtils.isEmpty(replaces)){
            tvContent.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

    }

    public void setButtonText(String CancelString, String OkString) {
        // A null or empty string leaves the layout's label unchanged, and so does a missing view.
        if (tvCancel != null && !TextUtils.isEmpty(CancelString)) {
            tvCancel.setText(CancelString);
        }
        if (tvOk != null && !TextUtils.isEmpty(OkString)) {
            tvOk.setText(OkString);
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        if (tvCancel != null) {
            tvCancel.setOnClickListener(listener);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        if (tvOk != null) {
            tvOk.setOnClickListener(listener);
        }
    }

    /**
     * Sets plain text without the break-to-HTML conversion done in the constructor, so newlines
     * stay raw newlines.
     */
    public void setContentText(String content){
        tvContent.setText(content);
    }

}
