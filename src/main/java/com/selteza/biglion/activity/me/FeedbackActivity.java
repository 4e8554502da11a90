/*
 * Collects a feedback type, text and optional contact, and posts them with qId. The type is chosen
 * in a FeedBackDialog, whose callback stores the numeric type as a string and shows its label.
 * submit checks type first and then content, and closes the screen only after the server accepts
 * the post. Subclasses preset type and qId in initView and so skip the picker.
 */
package com.selteza.biglion.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.dialog.FeedBackDialog;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.XToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

//用户反馈：类型（FeedBackDialog 1 系统反馈 / 2 其他反馈）、内容、联系方式
public class FeedbackActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvType;
    EditText etContent;
    EditText etContact;
    /**
     * type stays empty until the dialog picks one, and submit's first check rejects an empty type.
     */
    String type = "";
    /**
     * -1 means the feedback is not about a specific question. The error-report subclass overwrites
     * it from the intent.
     */
    int qId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvType = findViewById(R.id.tv_type);
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        tvTitle.setText("用户反馈");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        tvType.setOnClickListener(v -> {
            FeedBackDialog dialog = new FeedBackDialog(mContext);
            dialog.setmButtonClickListener((type, content) -> {
                // The lambda parameter type shadows the field, hence this.type. For example,
                // choosing type 2 stores "2" and shows the chosen label.
                this.type = String.valueOf(type);
                tvType.setText(content);
            });
            dialog.show();
        });
    }

    void submit() {
        if (TextUtils.isEmpty(type)) {
            XToast.toast(mContext, "请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            XToast.toast(mContext, "请输入反馈内容");
            return;
        }
        // Contact is trimmed and may be empty; only type and content are required.
        NetWorkRequest.postInsertFeedback(this, etContact.getText().toString().trim(), etContent.getText().toString().trim(), type, "", qId,
                new JsonCallback<BaseResult<Object>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<Object>> response) {
                        XToast.toast(mContext, "提交成功");
                        finish();
                    }
                });
    }
}
