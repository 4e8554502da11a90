/*
 * Lists contact entries in a vertical RecyclerView and lets the user act on each one. Entries
 * flagged as phone numbers open the dialer with the content prefilled. All other entries copy the
 * content to the clipboard and show a toast. The list is handed to the adapter once in the
 * constructor, and the OK button closes the dialog unless setOkListener replaces that handler.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.me.bean.ContactusBean;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.XToast;

import java.util.List;

public class ContactUsDialog extends Dialog {

    private Context mContext;

    private TextView tvOk;
    private RecyclerView recyclerView;

    public ContactUsDialog(Context context,List<ContactusBean> list) {
        super(context, R.style.dialog);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_contact_us);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new ConcactUsAdapter(list));
        tvOk = findViewById(R.id.tv_ok);

        //关闭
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
        if (tvOk != null && !TextUtils.isEmpty(btnOk)) {
            tvOk.setText(btnOk);
        }
    }

    /**
     * 确定按钮
     * @param listener
     */
    public void setOkListener(View.OnClickListener listener){
        // A listener set here replaces the built-in dismiss handler, so the caller must close the
        // dialog itself if needed.
        if (tvOk != null){
            tvOk.setOnClickListener(listener);
        }
    }


    public class ConcactUsAdapter extends BaseQuickAdapter<ContactusBean, BaseViewHolder> {

        public ConcactUsAdapter(List<ContactusBean> data) {
            super(R.layout.item_contact_us, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContactusBean item) {
            // The icon and the click action are both chosen from the same flag, and each bind sets
            // a fresh listener for the current item, so a recycled row never keeps the action of
            // the row it showed before.
            if (CommonUtil.isEquals1(item.getIsPhoneNum())) {
                helper.setImageResource(R.id.img, R.mipmap.contact_phone);
                //点击整条拨打电话
                helper.getView(R.id.num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(item.getContent());
                    }
                });
            } else {
                helper.setImageResource(R.id.img, R.mipmap.contact_other);

                //点击整条复制
                helper.getView(R.id.num).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getClip(item.getContent());
                    }
                });
            }
            // A null title becomes an empty string, so an entry with title A and content 5 shows
            // "A : 5", while one with no title shows " : 5".
            helper.setText(R.id.num, (item.getTitle() == null ? "" : item.getTitle()) + " : " + item.getContent());
        }

    }

    public void callPhone(String phone){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the user still has to place the call.
        Intent in=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        mContext.startActivity(in);
    }

    private void getClip(String content){
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a fixed string; only the content reaches the clipboard as plain text.
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(mClipData);
        XToast.toast(mContext,"已复制到粘贴板");
    }

}
