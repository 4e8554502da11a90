/*
 * Shows one image from a URL or path full-screen with no padding, loaded through Glide with a
 * default placeholder until the image arrives; tapping the image closes the dialog. setImage only
 * binds to the view found in the constructor, so it can be called before or after show.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selteza.biglion.R;

/**
 * 查看大图
 */
public class BigImgDialog extends Dialog {

    private Context mContext;
    ImageView bgi;

    public BigImgDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_big_img);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clears the decor view's padding so the image reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        bgi = findViewById(R.id.bigimg);

        bgi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setImage(String img) {
        Glide.with(mContext).load(img).placeholder(R.mipmap.img_default).into(bgi);
    }


}
