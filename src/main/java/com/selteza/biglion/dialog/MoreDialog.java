/*
 * Shows a small popup with no title, pinned to the top-right corner, with five tappable labels.
 * Each tap is forwarded to an Onclick callback. ButterKnife binds the labels and routes their
 * clicks to onViewClicked, which hides the dialog first and then dispatches by view id. The three
 * tf labels act as one exclusive choice: the tapped one turns theme-colored and the other two turn
 * white, so the highlight marks the last pick. Share and wrong only forward the tap.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class MoreDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.share)
    CustomTextView share;
    @BindView(R.id.wrong)
    CustomTextView wrong;
    @BindView(R.id.tf1)
    CustomTextView tf1;
    @BindView(R.id.tf2)
    CustomTextView tf2;
    @BindView(R.id.tf3)
    CustomTextView tf3;
    /**
     * Set through setCallback and may stay null.
     */
    Onclick callback;

    public MoreDialog(@NonNull Context mContext) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_more);
        // Binding must follow setContentView, because the label views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
    }

    public void setCallback(Onclick callback) {
        this.callback = callback;
    }

    @OnClick({R.id.tf3, R.id.share, R.id.tf1, R.id.tf2, R.id.wrong})
    public void onViewClicked(View view) {
        // hide() keeps the dialog instance and its label colors, so the same popup can be shown
        // again with the last pick still highlighted.
        hide();
        // Without a callback, a tap only hides the dialog and the tf colors stay unchanged.
        if (callback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tf1:
                callback.textf1();
                tf1.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                tf2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tf3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case R.id.tf2:
                callback.textf2();
                tf1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tf2.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                tf3.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case R.id.tf3:
                callback.textf3();
                tf1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tf2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tf3.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
                break;
            case R.id.share:
                callback.share();
                break;
            case R.id.wrong:
                callback.wrong();
                break;
        }
    }

    public interface Onclick {
        void textf1();

        void textf2();

        void textf3();

        void share();

        void wrong();
    }
}
