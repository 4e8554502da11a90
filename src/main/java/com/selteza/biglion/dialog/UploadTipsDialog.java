/*
 * Shows a full-screen, untitled dialog that renders a version's name and description as rich text,
 * with a confirm button and a close button. The dialog does not act on either button itself. Each
 * click goes to the SubmitLis given to setSubmitLis and is ignored while none is set. setProgress
 * and setOkText only change the confirm button's label, so a caller can show a percentage on it
 * while work runs.
 */
package com.selteza.biglion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.bean.VersionBean;
import com.selteza.biglion.views.CustomTextView;
import com.zzhoujay.richtext.RichText;

public class UploadTipsDialog extends Dialog {

    @BindView(R.id.version_info)
    CustomTextView versionInfo;
    SubmitLis submitLis;
    @BindView(R.id.ok)
    Button ok;
    VersionBean versionBean;
    int myVersion;
    @BindView(R.id.cancer)
    ImageButton cancer;
    @BindView(R.id.version_name)
    CustomTextView versionName;
    private Context mContext;

    public UploadTipsDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_upload_tips, null);
        getWindow().setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, view);

    }


    /**
     * Tells the two buttons apart by view id: the cancer id calls SubmitLis.cancer and the ok id
     * calls SubmitLis.ok.
     */
    @OnClick({R.id.cancer, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancer:
                if (submitLis != null) {
                    submitLis.cancer();
                }
                break;
            case R.id.ok:
                if (submitLis != null) {
                    submitLis.ok();
                }
                break;
        }
    }


    public void setSubmitLis(SubmitLis submitLis) {
        this.submitLis = submitLis;
    }

    /**
     * Stores both values, then renders each text only when it is non-null. A null name or
     * description leaves that view as it was.
     */
    public void setUploadInfo(VersionBean versionBean, int myVersion) {
        this.versionBean = versionBean;
        this.myVersion = myVersion;
        if (versionBean.getDescribe() != null) {
            RichText.from(versionBean.getDescribe()).into(versionInfo);
        }
        if (versionBean.getName() != null) {
            RichText.from(versionBean.getName()).into(versionName);
        }
    }

    public interface SubmitLis {
        void cancer();

        void ok();
    }

    public void setProgress(int pro) {
        // For example, pro 45 shows the fixed label text followed by "45%".
        ok.setText("正在下载" + pro + "%");
    }

    public void setOkText(String s) {
        ok.setText(s);
    }
}
