/*
 * A progress dialog whose content view holds a text, an image and a progress bar, and is inflated
 * in onCreate. onCreate runs only when the dialog is first created, usually on its first show.
 * Until then setText, setImg and isShow find their views null and do nothing. show catches any
 * exception from the window and prints its stack trace instead of throwing.
 */
package com.selteza.biglion.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selteza.biglion.R;

/**
 * Custom {@link AlertDialog} with indeterminate progress bar.
 */
public class SpotsDialog extends AlertDialog {

    private Context context;
    private TextView txtInfo;
    private ProgressBar progressbar;
    private ImageView img;
    public SpotsDialog(Context context) {

        // Delegates with the AlertDialog style. The delegated constructor already stores the
        // context and writes the log entry.
        this(context, R.style.AlertDialog);
        this.context = context;
        Log.e("spotsDialog", context.toString());
    }

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        Log.e("spotsDialog", context.toString());
    }

    public SpotsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        Log.e("spotsDialog", context.toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated from the stored context without a parent and set as the whole content,
        // replacing AlertDialog's own layout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        txtInfo  = (TextView) view.findViewById(R.id.textView_progress);
        progressbar = (ProgressBar) view.findViewById(R.id.dialog_progressbar);
        img =(ImageView) view.findViewById(R.id.dialog_img);
        setContentView(view);

    }

    //设置文字
    public void setText(String info) {
        // A null string leaves the current text and its visibility unchanged.
        if (info != null && txtInfo != null) {
            txtInfo.setText(info);
            txtInfo.setVisibility(View.VISIBLE);
        }
    }
    //设置图片
    public void setImg(int source) {
        if (img == null) {
            return;
        } else {
            img.setImageResource(source);
            img.setVisibility(View.VISIBLE);
        }
    }

    //设置样式,是显示图片还是显示遮罩
    public void isShow(boolean isshow) {
        if (progressbar == null) {
            return;
        } else {
            // true shows the progress bar; false sets it to GONE, which also removes its space
            // from the layout.
            if (isshow)
                progressbar.setVisibility(View.VISIBLE);
            else
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        try {
            // Any failure here, such as a bad window token after the host has gone, is only
            // printed. The caller is not told, and the dialog may simply not appear.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
