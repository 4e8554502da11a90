/*
 * A bottom dialog that lists five share channels in a horizontal row and passes the tapped channel
 * to ShareUtil.startShare along with the current ShareEntity. The content view is built in
 * onCreate, which runs when the dialog is first created, usually on its first show. The entity can
 * therefore come from the constructor or be set just before showing by showShareDialog. Each share
 * call casts the context to Activity, so the dialog must be created with an Activity. Every child
 * click ends by dismissing the dialog.
 */
package com.selteza.biglion.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selteza.biglion.R;
import com.selteza.biglion.adapter.ShareAdapter;
import com.selteza.biglion.bean.ShareBean;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.views.CustomTextView;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享dialog
 */
public class ShareDialog extends Dialog {

    private Context mContext;
    private List<ShareBean> mShareDatas = new ArrayList<>();
    private ShareAdapter mShareAdapter;
    /**
     * The same entity is shared by every channel. With the one-argument constructor it stays null
     * until showShareDialog sets it.
     */
    private ShareEntity shareEntity;
    RecyclerView mRecyclerViewShare;
    CustomTextView tv_cancel;

    public ShareDialog(Context mContext) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
    }

    public ShareDialog(Context mContext, ShareEntity shareEntity) {
        super(mContext, R.style.dialog);
        this.mContext = mContext;
        this.shareEntity = shareEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        CommonUtil.dialogSet(this, mContext, Gravity.BOTTOM, 1.0);
        mRecyclerViewShare = findViewById(R.id.recycler_view_share);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> dismiss());
        // Runs after the view lookup, because initData needs mRecyclerViewShare to attach the
        // adapter.
        initData();
    }

    /**
     * 自定义分享弹框
     */
    public void showShareDialog(String webUrl,String title) {
        // Replaces any entity given to the constructor with a new one built from two fixed strings
        // plus the given title and URL.
        this.shareEntity = new ShareEntity("考试就找艾尔课", title, webUrl, "http://share-assets.example/file/60.png");
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The items are appended in this order, and the position checks in the click handler rely on
     * it. A second call would append duplicates after the first five.
     */
    public void initData() {
        mShareDatas.add(new ShareBean("QQ", R.mipmap.ic_qq_share));
        mShareDatas.add(new ShareBean("空间", R.mipmap.ic_qzone_share));
        mShareDatas.add(new ShareBean("微信", R.mipmap.ic_wx_share));
        mShareDatas.add(new ShareBean("朋友圈", R.mipmap.ic_wx_circle_share));
        mShareDatas.add(new ShareBean("微博", R.mipmap.ic_weibo_share));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShareAdapter = new ShareAdapter(mShareDatas);
        mRecyclerViewShare.setLayoutManager(manager);
        mRecyclerViewShare.setAdapter(mShareAdapter);
        // 分享渠道: 8 QQ, 16 空间, 1 微信, 2 朋友圈, 4 微博
        mShareAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lay_all:
                    // Positions outside 0 to 4 start no share, but the dialog still dismisses
                    // below.
                    if (position == 0) {
                        ShareUtil.startShare((Activity) mContext, 8, shareEntity, 20112);
                    } else if (position == 1) {
                        ShareUtil.startShare((Activity) mContext, 16, shareEntity, 20112);
                    } else if (position == 2) {
                        ShareUtil.startShare((Activity) mContext, 1, shareEntity, 20112);
                    } else if (position == 3) {
                        ShareUtil.startShare((Activity) mContext, 2, shareEntity, 20112);
                    } else if (position == 4) {
                        ShareUtil.startShare((Activity) mContext, 4, shareEntity, 20112);
                    }
                    break;
            }
            // Runs for every child click, including views other than lay_all.
            dismiss();
        });
    }
}
