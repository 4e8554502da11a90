/*
 * Shows a full-screen, untitled dialog with one rounded image loaded from the server and a close
 * button. Callers create it, then call setNewsInfo to record an id and image path and start
 * loading the image. When the dialog is dismissed, the listener set up in the constructor saves
 * that path in shared preferences under a key built from the id.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selteza.biglion.R;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.SPUtils;

public class TrainNewsDialog extends Dialog {

    @BindView(R.id.cancer)
    ImageButton cancer;
    @BindView(R.id.img)
    ImageView img;
    int modelId;
    String imgPath;
    private Context mContext;

    public TrainNewsDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_train_news, null);
        getWindow().setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The key is "trainnews" followed by the id, so id 7 gives "trainnews7". If
                // setNewsInfo was never called, the id is still 0 and the path is null.
                SPUtils.setPrefString(mContext,"trainnews"+modelId,imgPath);
            }
        });
    }


    @OnClick(R.id.cancer)
    public void onViewClicked() {
        dismiss();
    }

    public void setNewsInfo(int id  ,String imgurl) {
        this.modelId=id;
        this.imgPath=imgurl;
        // The corner radius is 12 dp, converted to pixels for the current screen density.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(mContext, 12)));
        Glide.with(mContext).load(Api.FILE_URL + imgurl).apply(requestOptions).into(img);
    }
}
