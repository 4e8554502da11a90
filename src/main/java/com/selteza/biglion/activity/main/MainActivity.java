/*
 * Hosts the main screen: a non-swiping pager with three tab fragments, switched by bottom-menu
 * clicks and by EventBus events. On creation it checks storage permission before fetching the
 * latest version info. That info can open an update dialog that downloads the new APK and opens
 * it. It also registers with EventBus, sets a push alias from the saved user and loads a server
 * flag into Constant.USE_WEB_QUESTION. The download callbacks, the back-key handler and both
 * dialogs share isDownloading and downloadProgress, so the exit prompt can show how far the
 * download has got. indexTag records the selected tab and drives the status-bar style.
 */
package com.selteza.biglion.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.selteza.biglion.R;
import com.selteza.biglion.activity.base.BaseActivity;
import com.selteza.biglion.adapter.IndexFragmentAdapter;
import com.selteza.biglion.bean.VersionBean;
import com.selteza.biglion.constant.Constant;
import com.selteza.biglion.dialog.HintConfirmDialog;
import com.selteza.biglion.dialog.UploadTipsDialog;
import com.selteza.biglion.event.HomePageEvent;
import com.selteza.biglion.event.MainSwitchEvent;
import com.selteza.biglion.event.ShopEvent;
import com.selteza.biglion.fragment.HomeFragment;
import com.selteza.biglion.fragment.MineFragment;
import com.selteza.biglion.fragment.ShopingFragmentTitle;
import com.selteza.biglion.fragment.TrainFragmentSwTitle;
import com.selteza.biglion.jpush.JPushHelper;
import com.selteza.biglion.network.Api;
import com.selteza.biglion.network.JsonCallback;
import com.selteza.biglion.network.NetWorkRequest;
import com.selteza.biglion.retrofit.RetrofitClient;
import com.selteza.biglion.retrofit.base.ApiSubscriber;
import com.sm.appbase.net.exception.NetErrorException;
import com.selteza.biglion.utils.ActivityTaskManager;
import com.selteza.biglion.utils.CommonUtil;
import com.selteza.biglion.utils.NOpenFiles;
import com.selteza.biglion.utils.SPUtils;
import com.selteza.biglion.utils.XToast;
import com.selteza.biglion.views.NoScrollViewPager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sm.appbase.net.base.BaseResult;
import com.sm.appbase.net.base.Optional;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_train)
    ImageView ivTrain;
    @BindView(R.id.tv_train)
    TextView tvTrain;
    @BindView(R.id.iv_shoping)
    ImageView ivShoping;
    @BindView(R.id.tv_shoping)
    TextView tvShoping;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    HomeFragment homeFragment = new HomeFragment();
    TrainFragmentSwTitle trainFragmentSwTitle = new TrainFragmentSwTitle();
    ShopingFragmentTitle shopingFragment = new ShopingFragmentTitle();
    MineFragment mineFragment = new MineFragment();
    /**
     * Time of the last counted back press in milliseconds; starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * Selected tab (0 train, 1 shopping, 2 mine); changeBottomMenu keeps it in step with the pager
     * item, and setStatusBar reads it.
     */
    private int indexTag = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private IndexFragmentAdapter adapter;
    /**
     * Created on the first confirming back press during a download and reused afterwards; the
     * progress callback rewrites its text while it is showing.
     */
    HintConfirmDialog finishWhitDownloadingDialog;
    /**
     * Created by the first showDialog call and reused; the download callbacks feed it progress and
     * dismiss it when the download finishes.
     */
    UploadTipsDialog uploadTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        // The version check waits for storage permission because an accepted update writes the APK
        // to a file path; without the permission it runs from onRequestPermissionsResult instead.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(mContext, perms)) {
            updateVersion();
        } else {
            EasyPermissions.requestPermissions(MainActivity.this, "需要获取存储权限", 1, perms);
        }
        // Paired with the unregister in onDestroy, so OnTypeClick and switchTab only receive
        // events while this activity exists.
        EventBus.getDefault().register(this);
        // Without a saved user, no push alias is set.
        if (SPUtils.getUserInfo(mContext) != null) {
            JPushHelper.getInstance().setAlias(mContext, SPUtils.getUserInfo(mContext).getMobile());
        }
        getUseWebQuestion();
    }

    @Override
    protected void initView() {
        mViewPager.setNoScroll(true);
        fragments.add(trainFragmentSwTitle);
        fragments.add(shopingFragment);
        fragments.add(mineFragment);


        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 exceeds the three pages, so every tab fragment is kept alive while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        changeBottomMenu(R.id.lay_train);
        noticeTips();
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the status-bar style for indexTag each time the activity returns to the
        // foreground.
        setStatusBar();
    }

    /**
     * First resets all three icons and labels to the unselected look, then highlights only the tab
     * matching id and moves the pager to it. An id outside the three leaves every tab unselected
     * and keeps indexTag and the page as they were. setStatusBar runs last so it sees the new
     * indexTag.
     */
    public void changeBottomMenu(int id) {

        int colorChoise = getResources().getColor(R.color.theme_color);
        int colorNo = getResources().getColor(R.color.all_text7_color);

        ivTrain.setImageResource(R.mipmap.icon_train);
        ivShoping.setImageResource(R.mipmap.icon_shopping);
        ivMine.setImageResource(R.mipmap.icon_mine);
        tvTrain.setTextColor(colorNo);
        tvShoping.setTextColor(colorNo);
        tvMine.setTextColor(colorNo);

        switch (id) {
            case R.id.lay_train:
                indexTag = 0;
                ivTrain.setImageResource(R.mipmap.icon_train_a);
                tvTrain.setTextColor(colorChoise);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.lay_shoping:
                indexTag = 1;
                ivShoping.setImageResource(R.mipmap.icon_shopping_a);
                tvShoping.setTextColor(colorChoise);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.lay_mine:
                indexTag = 2;
                ivMine.setImageResource(R.mipmap.icon_mine_a);
                tvMine.setTextColor(colorChoise);
                mViewPager.setCurrentItem(2);

                break;

        }
        setStatusBar();

    }

    public void setStatusBar(){
        // Tab 0 gets a dark status-bar font; 1, 2 and 3 get a light one with a different float
        // argument. Any other value leaves the bar as it is.
        switch (indexTag) {
            case 0:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(true, 0.2f).init();
                break;
            case 3:
            case 1:
            case 2:
            {
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false,0.4f).init();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit. Example: presses at 10,000 ms and 11,500 ms are 1,500 apart, so
        // the second exits. Presses at 10,000 and 12,500 are 2,500 apart, so the second only shows
        // the toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                XToast.toast(mContext, "再按一次");
                exitTime = System.currentTimeMillis();
            } else {
                // While an update downloads, exiting needs confirmation; confirming closes every
                // activity through ActivityTaskManager as well as this one.
                if (isDownloading) {
                    if (finishWhitDownloadingDialog == null)
                        finishWhitDownloadingDialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "正在下载新版本，是否退出？");
                    // An exception from show is only printed, so it does not escape the key
                    // handler.
                    try {
                        finishWhitDownloadingDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finishWhitDownloadingDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishWhitDownloadingDialog.dismiss();
                            ActivityTaskManager.getInstance().closeAllActivity();
                            finish();
                        }
                    });
                } else super.onBackPressed();

            }
        }
        return false;
    }

    /**
     * The shopping tab also posts a ShopEvent, so subscribers learn that tab was opened.
     */
    @OnClick({R.id.lay_train, R.id.lay_shoping, R.id.lay_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_train:
                changeBottomMenu(view.getId());
                break;
            case R.id.lay_shoping:
                changeBottomMenu(view.getId());
                EventBus.getDefault().post(new ShopEvent());
                break;
            case R.id.lay_mine:
                changeBottomMenu(view.getId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only EVENT_HOME_CLICK acts, switching back to the train tab; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTypeClick(HomePageEvent event) {
        if (event.getType() == HomePageEvent.EVENT_HOME_CLICK) {
            changeBottomMenu(R.id.lay_train);
        }

    }

    /**
     * resid should be one of the three layout ids changeBottomMenu handles; any other value leaves
     * all tabs unselected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(MainSwitchEvent event) {
        changeBottomMenu(event.getResid());
    }

    /**
     * A response whose data is null shows no dialog.
     */
    void updateVersion() {
        NetWorkRequest.getVersion(this, new JsonCallback<BaseResult<VersionBean>>(this, true) {
            @Override
            public void onSuccess(Response<BaseResult<VersionBean>> response) {
                VersionBean versionBeans = response.body().getData();
                if (versionBeans != null) {
                    showDialog(versionBeans);
                }
            }
        });
    }

    /**
     * Prevents a second download from starting; download sets it and onFinish clears it.
     */
    private boolean isDownloading = false;
    /**
     * Last computed percentage, written by the progress callback and read by both dialogs.
     */
    private int downloadProgress = 0;

    /**
     * Streams the file to savedName plus "temp" inside fileRootPath, then renames it to savedName
     * on success and opens it with NOpenFiles. The containment check runs before any delete, so a
     * savedName that resolves outside fileRootPath is rejected without touching any file.
     */
    private void download(String url, String fileRootPath, String savedName) {
        File file = new File(CommonUtil.getPath() + "/文件");
        if (!file.exists()) file.mkdirs();
        File f = new File(fileRootPath, savedName);
        if (!isInsideFolder(new File(fileRootPath), f)) {
            return;
        }
        if (f.exists()) {
            f.delete();
        }
        if (isDownloading)
            return;
        isDownloading = true;
        XToast.toast(mContext, "开始下载");
        // The temporary name keeps a partial download from ever carrying the final file name.
        NetWorkRequest.download(getApplicationContext(), url, new FileCallback(fileRootPath, savedName + "temp") {
            @Override
            public void onSuccess(Response<File> response) {
                File newFile = new File(fileRootPath, savedName);
                response.body().renameTo(newFile);
                NOpenFiles.openFile(MainActivity.this, newFile);
            }

            @Override
            public void downloadProgress(Progress progress) {
                Log.e("progress", "total:" + progress.totalSize + ",now:" + progress.currentSize);
                // Status 5 pins the value to 100. Otherwise it is the integer percentage: for
                // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                if (progress.status == 5) {
                    downloadProgress = 100;
                } else {
                    downloadProgress = (int) (progress.currentSize * 100 / progress.totalSize);
                }
                // The exit dialog text changes only once a total size is known and is posted to
                // the UI thread, while the update dialog's progress is set directly from this
                // callback.
                if (progress.totalSize != 0)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                             if (finishWhitDownloadingDialog != null && finishWhitDownloadingDialog.isShowing())
                                finishWhitDownloadingDialog.setContentText(downloadProgress + "%\n正在下载新版本，是否退出？");
                        }
                    });
                if (uploadTipsDialog != null && uploadTipsDialog.isShowing())
                    uploadTipsDialog.setProgress(downloadProgress);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isDownloading = false;
                if (uploadTipsDialog != null && uploadTipsDialog.isShowing()) {
                    uploadTipsDialog.setOkText("立刻更新");
                    uploadTipsDialog.dismiss();
                }
                isDownloading = false;
            }
        });

    }

    /**
     * Compares canonical paths, so ".." and "." are resolved first, and only direct children pass.
     * Example: folder "/d" with child "/d/a/../b.apk" gives parent "/d" and passes. Folder "/d/a"
     * with savedName "../x.apk" gives parent "/d" and fails. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File child) {
        try {
            File parent = child.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(folder.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Decides from the installed version code. Example: installed 10, versionNo 12, lastUseVersion
     * 11 gives hasUpdate true and canUse false, so the dialog appears even if 12 was ignored
     * before; it cannot be cancelled, and cancelling finishes the activity. With lastUseVersion 9
     * the update is optional, and an ignored 12 shows nothing.
     */
    void showDialog(final VersionBean versionBean) {
        int code = CommonUtil.packageCode(mContext);
        final boolean hasUpdate = versionBean.getVersionNo() > code;
        final boolean canUse = versionBean.getLastUseVersion() <= code;
        boolean hasIgnored = SPUtils.getPrefInt(mContext, "ignoreVersion", 0) == versionBean.getVersionNo();

        if (!hasUpdate) return;//不升级
        if (canUse && hasIgnored) return;//可用了 已经忽略过了
        if (uploadTipsDialog == null)
            uploadTipsDialog = new UploadTipsDialog(this);
        uploadTipsDialog.setUploadInfo(versionBean, CommonUtil.packageCode(mContext));
        uploadTipsDialog.setSubmitLis(new UploadTipsDialog.SubmitLis() {
            @Override
            public void ok() {
                File file = new File(CommonUtil.getPath() + "/文件");
                if (!file.exists()) {
                    boolean mkdirs = file.mkdirs();
                    Log.e("mkdirs", mkdirs + "");
                }
                // The URL is Api.FILE_URL followed by the version's relative path, and the file is
                // saved as the version name plus ".apk" in the directory created above.
                download(Api.FILE_URL + versionBean.getVersionUrl(), file.getAbsolutePath(), versionBean.getName() + ".apk");
            }

            @Override
            public void cancer() {
                // Optional updates store this versionNo as ignored, so the dialog returns only for
                // a different versionNo; mandatory ones close the activity.
                if (canUse) {
                    uploadTipsDialog.dismiss();
                    SPUtils.setPrefInt(mContext, "ignoreVersion", versionBean.getVersionNo());
                } else {
                    finish();
                }
            }
        });
        try {
            uploadTipsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelability follows canUse, so the back key cannot dismiss a mandatory update.
        if (!canUse) {
            uploadTipsDialog.setCancelable(false);
        } else {
            uploadTipsDialog.setCancelable(true);
        }
    }


    /**
     * Prompts only while notifications are off and the user has not declined before. Declining
     * stores show_notice_tips as false, so the prompt never returns. Accepting opens the app's
     * system details page and changes no flag, so the prompt comes back on later launches if
     * notifications stay off.
     */
    void noticeTips() {
        boolean show_notice_tips = SPUtils.getPrefBoolean(mContext, "show_notice_tips", true);
        if (!isNotificationEnabled(this) && show_notice_tips) {
            HintConfirmDialog hintConfirmDialog = new HintConfirmDialog(mContext, "艾尔课温馨提示", "是否打开通知权限\n接收来自艾尔课的通知");
            hintConfirmDialog.setOkListener(v -> {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);
                hintConfirmDialog.dismiss();
            });
            hintConfirmDialog.setCancelListener(v -> {
                SPUtils.setPrefBoolean(mContext, "show_notice_tips", false);
                hintConfirmDialog.dismiss();
            });
            try {
                hintConfirmDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs the version check whenever the request returns any permissions, whatever
        // grantResults holds.
        if (permissions.length > 0) {
            updateVersion();
        }
    }

    /**
     * On failure onNext is never called, so Constant.USE_WEB_QUESTION keeps its previous value;
     * the subscription is handed to bindDispos as soon as it starts.
     */
    private void getUseWebQuestion() {
        apply(RetrofitClient.getInstance().getApi().useQuestionWeb())
                .subscribe(new ApiSubscriber<Optional<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        bindDispos(d);
                    }

                    @Override
                    public void onNext(@NonNull Optional<Boolean> payForPracticeDataOptional) {
                        super.onNext(payForPracticeDataOptional);
                        Constant.USE_WEB_QUESTION = payForPracticeDataOptional.getIncludeNull();
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
