/*
 * Runs a settings screen with links to account pages, an image-cache size label and clear action,
 * a server-loaded help list, agreement pages and app update handling. initData fills the cache
 * label, loads the help list into a SettingAdapter and checks the version silently. Each version
 * response is stored in versionBean, which showDownloadDialog reads to decide whether to show
 * UploadTipsDialog. Confirming that dialog downloads the APK under a temporary name, renames it
 * and opens it. isDownloading blocks a second download, and the back key asks before leaving
 * during a download.
 */
package com.selteza.biglion.activity.me;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.activity.main.YsxyActivity;
import com.selteza.biglion.activity.web.CstWebActivity;
import com.selteza.biglion.adapter.SettingAdapter;
import com.selteza.biglion.bean.HelpBean;
import com.selteza.biglion.bean.HelpDetailBean;
import com.selteza.biglion.bean.VersionBean;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.HintDialog;
import com.selteza.biglion.dialog.UploadTipsDialog;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.GlideCacheUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.CustomTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

//设置
public class SetActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.lay_delete_account)
    LinearLayout layDeleteAccount;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.version_name)
    CustomTextView versionName;
    @BindView(R.id.yhxy)
    LinearLayout yhxy;
    @BindView(R.id.ystk)
    LinearLayout ystk;
    SettingAdapter mAdapter;
    /**
     * Created on the first newer-version check and reused after that.
     */
    UploadTipsDialog uploadTipsDialog;
    /**
     * Overwritten by every updateVersion response, including a null payload.
     */
    VersionBean versionBean;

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
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.activity_set));
        line.setVisibility(View.GONE);
        versionName.setText(CommonUtil.getVersionName(mContext));
    }

    @Override
    public void initData() {
        super.initData();
        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; help() fills the list when its request returns.
        mAdapter = new SettingAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        help();
        // false keeps the update-info dialog from appearing when the screen opens; only the
        // version row passes true.
        updateVersion(false);
    }

    @OnClick({R.id.iv_back, R.id.lay_password, R.id.lay_address, R.id.lay_delete_account, R.id.lay_modify_phone, R.id.lay_feedback, R.id.lay_version, 2131297634, R.id.lay_clear_cache, R.id.yhxy, R.id.ystk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lay_password:
                startActivity(new Intent(mContext, RetrievePasswordActivity.class));
                break;
            case R.id.lay_address://地址管理
                startActivity(new Intent(mContext, AddressManagementActivity.class));

                break;
            case R.id.lay_delete_account://注销账户
                // OK opens DeleteAccountActivity and then dismisses; cancel only dismisses.
                HintConfirmDialog dialog1 = new HintConfirmDialog(mContext, "艾尔课温馨提示", "销户后,您将失去所购买的产品和权益,请慎重操作");
                dialog1.setOkListener((V) -> {
                    startActivity(new Intent(mContext, DeleteAccountActivity.class));
                    dialog1.dismiss();

                });
                dialog1.setCancelListener((V) -> {
                    dialog1.dismiss();
                });
                dialog1.show();
                break;
            case R.id.lay_modify_phone://修改手机号
                startActivity(new Intent(mContext, UpdatePhonePassActivity.class));
                break;
            case R.id.lay_feedback://用户反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.lay_version:
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // When storage permissions are missing, this click only requests them with request
                // code 1. updateVersion(true) runs on a later click once they are granted.
                if (!EasyPermissions.hasPermissions(mContext, perms)) {
                    EasyPermissions.requestPermissions(this, "需要获取存储权限", 1, perms);
                } else {
                    updateVersion(true);
                }

                break;
            case R.id.lay_clear_cache://清除缓存
                GlideCacheUtil.getInstance().clearImageAllCache(mContext);
                // The label is set to a fixed "0kb" rather than measured again after clearing.
                tvCache.setText("0kb");
                break;
            case R.id.yhxy://用户协议

                // Agreement text is fetched from the server, while the privacy terms below use the
                // local Constant.YSTK.
                getAgreement();
                break;
            case R.id.ystk:
                startActivity(new Intent(this, YsxyActivity.class)
                        .putExtra("title", "隐私条款")
                        .putExtra("content", Constant.YSTK));
                break;
        }
    }

    void updateVersion(boolean show) {
        NetWorkRequest.getVersion(this, new JsonCallback<BaseResult<VersionBean>>(this, false) {
            @Override
            public void onSuccess(Response<BaseResult<VersionBean>> response) {
                VersionBean data = response.body().getData();
                // Stored before the null check, so an empty payload also clears any earlier
                // result.
                versionBean = data;
                if (data == null) {
                    return;
                }


                // If the server version is not newer than the installed one, the label changes,
                // and with show the description dialog appears. For example, server 12 with local
                // 12 sets the label. showDownloadDialog is still called afterwards, and its own
                // comparison decides whether the update dialog shows.
                if (data.getVersionNo() <= CommonUtil.getVersionCode(mContext)) {
                    versionName.setText("已经是最新版本");
                    if (show) {
                        new HintDialog(mContext, "更新信息", data.getDescribe()).show();
                    }
                }
                showDownloadDialog();

            }
        });
    }

    void help() {
        NetWorkRequest.getHelpList(this, 0, new JsonCallback<BaseResult<List<HelpBean>>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<List<HelpBean>>> response) {
                // Clearing before adding means each response replaces the list instead of
                // appending to it.
                mAdapter.clear();
                mAdapter.addAll(response.body().getData());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the item whose title equals the help title opens HelpActivity; any other item opens
        // AboutUsActivity. Both receive the clicked item as the "data" extra.
        if (mAdapter.getItem(position).getTitle().equals("帮助")) {
            startActivity(new Intent(mContext, HelpActivity.class).putExtra("data", mAdapter.getItem(position)));
        } else {
            startActivity(new Intent(mContext, AboutUsActivity.class).putExtra("data", mAdapter.getItem(position)));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open update dialog; otherwise cancer decides. The back key
            // never reaches super.onKeyDown, so leaving happens only through the finish calls in
            // cancer.
            if (uploadTipsDialog != null && uploadTipsDialog.isShowing()) {
                uploadTipsDialog.dismiss();
            } else {
                cancer();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    void cancer() {
        if (isDownloading) {
            // During a download, OK dismisses and finishes; otherwise the screen finishes at once.
            HintConfirmDialog dialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "正在下载新版本，是否退出？");
            dialog.show();
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });

        } else {
            finish();
        }
    }

    /**
     * 安装流程
     *
     * @param file
     */


    private void installProcess(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 on, installing an APK needs the unknown-sources permission. Without
            // it, OK opens the system settings page with request code 10086.
            if (!getPackageManager().canRequestPackageInstalls()) {
                new HintConfirmDialog(mContext, "权限申请", "请到设置打开允许安装未知来源应用权限").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        startActivityForResult(intent, 10086);
                    }
                });

            } else {
                NOpenFiles.openFile(this, file);
            }
        }
        NOpenFiles.openFile(this, file);
    }

    private boolean isDownloading = false; //标记下载状态，下载中:true 未下载:false

    void showDownloadDialog() {
        if (versionBean == null) {
            XToast.toast(mContext, "没有新版本");
        }
        // A higher server versionNo than the installed package code shows the dialog. For example,
        // 13 against 12 shows it, and 12 against 12 shows nothing.
        if (versionBean.getVersionNo() > CommonUtil.packageCode(mContext)) {
            if (uploadTipsDialog == null) {
                uploadTipsDialog = new UploadTipsDialog(this);
            }
            // Version info and listener are set again on each call, so the reused dialog reflects
            // the latest versionBean.
            uploadTipsDialog.setUploadInfo(versionBean, CommonUtil.packageCode(mContext));
            uploadTipsDialog.setSubmitLis(new UploadTipsDialog.SubmitLis() {
                @Override
                public void ok() {
                    // Target folder is a fixed subfolder under CommonUtil.getPath(). It is created
                    // when missing, and the result of mkdirs is only logged.
                    File file = new File(CommonUtil.getPath() + "/文件");
                    if (!file.exists()) {
                        Log.e("mkdirs", "" + file.mkdirs());
                    }
                    // The URL joins Api.FILE_URL with the server's relative path, and the file is
                    // named after the version name plus ".apk".
                    download(Api.FILE_URL + versionBean.getVersionUrl(), file.getAbsolutePath(), versionBean.getName() + ".apk");
                }

                @Override
                public void cancer() {
                    uploadTipsDialog.dismiss();
                }
            });
            uploadTipsDialog.show();

        }
    }

    /**
     * 开始下载
     * 传入下载url,文件保存路径,文件名称
     */
    private void download(String url, String stringPath, String name) {
        File file = new File(stringPath, name);
        // A file already under the final name is opened instead of downloaded again.
        if (file.exists()) {
            NOpenFiles.openFile(this, file);
            return;
        }
        //下载中...
        if (isDownloading) {
            XToast.toast(mContext, "正在下载");
            return;
        }
        // Set before the request starts so a second click during the download hits the guard
        // above.
        isDownloading = true;

        XToast.toast(mContext, "开始下载");

        // Writing under name+"temp" means the final name appears only after a completed download,
        // so the exists check above never sees a partial file.
        NetWorkRequest.download(getApplicationContext(), url, new FileCallback(stringPath, name + "temp") {
            //指定文件下载保存的目录和文件名
            @Override
            public void onSuccess(Response<File> response) {
                // The finished temp file is renamed to the final name, and then that name is
                // opened.
                response.body().renameTo(new File(stringPath, name));
                NOpenFiles.openFile(SetActivity.this, new File(stringPath, name));

            }

            @Override
            public void downloadProgress(Progress progress) {
                // Multiplying before dividing keeps integer division from giving 0 too early. For
                // example, 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                int percent = (int) (progress.currentSize * 100 / progress.totalSize);
                if (uploadTipsDialog != null && uploadTipsDialog.isShowing()) {
                    uploadTipsDialog.setProgress(percent);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing the flag here lets a later click start a new download after this one
                // ends.
                isDownloading = false;

                if (uploadTipsDialog != null && uploadTipsDialog.isShowing()) {
                    // The button text is reset before dismissing, so the reused dialog shows it
                    // the next time it opens.
                    uploadTipsDialog.setOkText("立刻更新");
                    uploadTipsDialog.dismiss();
                }
            }
        });

    }

    private void getAgreement() {
        NetWorkRequest.getAgreement(this, new JsonCallback<BaseResult<HelpDetailBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<HelpDetailBean>> response) {
                HelpDetailBean bean = response.body().getData();
                // When the response has no data, no page is opened.
                if (bean != null) {
                    String content = bean.getContent();
                    startActivity(new Intent(mContext, CstWebActivity.class)
                            .putExtra("title", "用户协议")
                            .putExtra("content",
                                    content));
                }
            }
        });
    }
}
