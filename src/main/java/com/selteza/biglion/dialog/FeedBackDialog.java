/*
 * Offers two feedback choices; onCreate inflates the layout when the dialog is first created. Each
 * choice reports a type code with its own label text to the registered listener, then closes. Type
 * 1 comes from the system-feedback view and type 2 from the other view. Because onCreate runs on
 * first show, the listener may be set any time before a choice is tapped.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.selteza.biglion.R;
import com.selteza.biglion.views.CustomTextView;

public class FeedBackDialog extends Dialog {

    private Context mContext;
    private onButtonClickListener mButtonClickListener;
    CustomTextView tv_system_feedback,tv_feedback;

    public FeedBackDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
         getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_system_feedback = findViewById(R.id.tv_system_feedback);
        tv_feedback = findViewById(R.id.tv_feedback);

        //选择系统反馈
        tv_system_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is read at tap time, so whatever the view shows at that moment is
                // what gets reported.
                mButtonClickListener.onClick(1,tv_system_feedback.getText().toString());
                dismiss();
            }
        });
        //选择其他反馈
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonClickListener.onClick(2,tv_feedback.getText().toString());
                dismiss();
            }
        });
    }

    public void setmButtonClickListener(onButtonClickListener mButtonClickListener) {
        this.mButtonClickListener = mButtonClickListener;
    }

    public interface onButtonClickListener {
        //1 = 系统反馈  2 = 其他反馈
        void onClick(int type,String content);
    }
}
