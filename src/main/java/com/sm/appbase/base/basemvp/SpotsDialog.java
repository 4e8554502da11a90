/*
 * AlertDialog that shows a progress layout with optional text and image. Its views are looked up
 * in onCreate, which Dialog runs on the first show. Until then setText, setImg and isShow do
 * nothing, and a title given to the constructor is applied in onCreate instead. show() catches and
 * prints any exception thrown while showing.
 */
package com.sm.appbase.base.basemvp;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.shuoyue.appbase.R;

public class SpotsDialog extends AlertDialog {

    private ProgressBar progressbar;
    private TextView txtInfo;
    private ImageView img;
    /**
     * Kept so onCreate can inflate the layout with the same context the dialog was built with.
     */
    private Context context;
    /**
     * Set only by the (Context, String) constructor and read only in onCreate.
     */
    String title;

    public SpotsDialog(Context context, String title) {
        // Chains to the theme constructor with R.style.AlertDialog. The title is stored after
        // that, which is enough because onCreate runs only at show time.
        this(context, R.style.AlertDialog);
        this.context = context;
        this.title = title;
        Log.e("spotsDialog", context.toString());
    }

    public SpotsDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        Log.e("spotsDialog", context.toString());
    }

    public SpotsDialog(Context context, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        Log.e("spotsDialog", context.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_progress, null);
        txtInfo = (TextView) view.findViewById(R.id.textView_progress);
        // A null or empty title leaves the text that the layout itself defines.
        if (!TextUtils.isEmpty(title)) {
            txtInfo.setText(title);
        }
        progressbar = (ProgressBar) view.findViewById(R.id.dialog_progressbar);
        img = (ImageView) view.findViewById(R.id.dialog_img);
        // Supplies the inflated layout as the dialog's content.
        setContentView(view);

    }
    /**
     * 设置提示的文字信息
     */
    public void setText(String info) {
        // Null until onCreate has run on the first show, so earlier calls are ignored.
        if (txtInfo == null) {
            return;
        }
        txtInfo.setText(info);
        // Even an empty string makes the text view visible.
        txtInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 设置提示的气泡图片
     */
    public void setImg(int resId) {
        // Null until onCreate, so earlier calls are ignored.
        if (img == null) {
            return;
        }
        img.setImageResource(resId);
        img.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示progressbar
     */
    public void isShow(boolean isShow) {
        if (progressbar == null) {
            return;
        }
        // GONE removes the bar from the layout rather than leaving blank space.
        if (isShow) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // An exception such as Android's BadTokenException, thrown when the host window is no
        // longer valid, is printed and ignored. The caller continues and isShowing() stays false.
        try {
            super.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
