/*
 * Runs a four-tab bottom navigation over a pager whose swiping is switched off, so the tab changes
 * only through changeBottomMenu, which is called from taps, the back key and two EventBus events.
 * changeBottomMenu keeps the icons, label colours, pager page and indexTag in step, and
 * setStatusBar reads indexTag to choose the status bar style. At creation it checks storage
 * permission and, once it is held or the request is answered, fetches version info from the
 * server. A newer version opens an update dialog that can download the package into a local folder
 * and open it. The download state is shared with the back-key handling, which asks before leaving
 * while a download runs.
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivityOld extends BaseActivity {
    /**
     * Time in milliseconds of the last back press that showed the exit hint. A second press within
     * 2000 ms of it leaves. Starting at 0 makes the first press show the hint.
     */
    private long exitTime = 0;
    /**
     * Selected tab, 0 to 3 in the order of the fragments list. Only changeBottomMenu sets it, and
     * setStatusBar reads it.
     */
    private int indexTag = 0;
    //首页
    HomeFragment homeFragment = new HomeFragment();
    //培训
    TrainFragmentSwTitle trainFragmentSwTitle = new TrainFragmentSwTitle();
    //商城
    ShopingFragmentTitle shopingFragment = new ShopingFragmentTitle();
    //我的
    MineFragment mineFragment = new MineFragment();

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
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
    private IndexFragmentAdapter adapter;
    /**
     * Pages in tab order home, train, shop, mine. The positions must match the indices that
     * changeBottomMenu passes to setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_old;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // indexTag is still 0 here, so the home tab's status bar style is applied before any tab
        // is chosen.
        setStatusBar();
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // If the permission is already held, the version check runs now. Otherwise it waits for
        // onRequestPermissionsResult, which runs it whether or not the permission was granted.
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            updateVersion();
        } else { //许可不存在则请求获取许可
            EasyPermissions.requestPermissions(MainActivityOld.this, "需要获取存储权限", 1, permissions);
        }

        // Pairs with unregister in onDestroy. The two @Subscribe methods receive events only while
        // the activity is registered.
        EventBus.getDefault().register(this);

        // The push alias is the stored user's mobile number. It is set only when user info has
        // been saved.
        if (SPUtils.getUserInfo(mContext) != null) {
            JPushHelper.getInstance().setAlias(mContext, SPUtils.getUserInfo(mContext).getMobile());
        }
        //获取是否用网页版答题
        getUseWebQuestion();
    }

    @Override
    protected void initView() {
        //限制滑动
        mViewPager.setNoScroll(true);
        //初始化4个碎片 并且添加到List集合里面
        fragments.add(homeFragment);
        fragments.add(trainFragmentSwTitle);
        fragments.add(shopingFragment);
        fragments.add(mineFragment);
        //将集合放入适配器
        adapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        //设置适配器
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every tab fragment attached once it is created, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        //默认选中首页
        changeBottomMenu(R.id.lay_home);
        //判断是否打开通知提示
        noticeTips();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the status bar style for the current tab each time the activity returns to the
        // front.
        setStatusBar();
    }

    /**
     * Every tab tap goes through changeBottomMenu with the tapped container's id.
     */
    @OnClick({R.id.lay_home, R.id.lay_mine, R.id.lay_shoping, R.id.lay_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_home:
                changeBottomMenu(view.getId());
                break;
            case R.id.lay_mine:
                changeBottomMenu(view.getId());
                break;
            case R.id.lay_shoping:
                changeBottomMenu(view.getId());
                // Posted after the switch, so subscribers handle it with the shop page already
                // current.
                EventBus.getDefault().post(new ShopEvent());
                break;
            case R.id.lay_train:
                changeBottomMenu(view.getId());
                break;
        }
    }

    /**
     * First resets all four tabs to the plain icon and normal colour, then highlights only the tab
     * for id, so at most one tab is marked. An id that is not one of the four layout ids leaves
     * every tab plain and keeps indexTag and the page unchanged. Example: R.id.lay_mine sets
     * indexTag 3 and page 3, and setStatusBar then applies the light font.
     */
    public void changeBottomMenu(int id) {
        int themeCode = getResources().getColor(R.color.theme_color);
        int nomalCode = getResources().getColor(R.color.all_text7_color);
        ivHome.setImageResource(R.mipmap.icon_home);
        ivTrain.setImageResource(R.mipmap.icon_train);
        ivShoping.setImageResource(R.mipmap.icon_shopping);
        ivMine.setImageResource(R.mipmap.icon_mine);
        tvHome.setTextColor(nomalCode);
        tvTrain.setTextColor(nomalCode);
        tvShoping.setTextColor(nomalCode);
        tvMine.setTextColor(nomalCode);
        switch (id) {
            case R.id.lay_home:
                indexTag = 0;
                ivHome.setImageResource(R.mipmap.icon_home_a);
                tvHome.setTextColor(themeCode);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.lay_train:
                indexTag = 1;
                ivTrain.setImageResource(R.mipmap.icon_train_a);
                tvTrain.setTextColor(themeCode);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.lay_shoping:
                indexTag = 2;
                ivShoping.setImageResource(R.mipmap.icon_shopping_a);
                tvShoping.setTextColor(themeCode);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.lay_mine:
                indexTag = 3;
                ivMine.setImageResource(R.mipmap.icon_mine_a);
                tvMine.setTextColor(themeCode);
                mViewPager.setCurrentItem(3);
                break;
        }
        setStatusBar();
    }

    /**
     * Tabs 0 and 1 get a dark status bar font with 0.2 as the alpha argument, and tabs 2 and 3 a
     * light font with 0.4. Any other indexTag leaves the bar as it is.
     */
    public void setStatusBar() {
        if (indexTag == 0 || indexTag == 1) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } else if (indexTag == 2 || indexTag == 3) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.4f)
                    .init();
        }
    }

    /**
     * Off the home tab, back returns to home. On home, the first press shows a hint and records
     * exitTime, and a second press within 2000 ms either asks for confirmation while a download
     * runs or leaves through onBackPressed. Every path returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewPager.getCurrentItem() != 0) { //不在首页   就回到首页
                changeBottomMenu(R.id.lay_home);
            } else {
                // Example: presses at 10000 and 11500 ms differ by 1500, so the second press
                // exits. Presses at 10000 and 12500 differ by 2500, so the hint shows again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    XToast.toast(mContext, "再按一次");
                    exitTime = System.currentTimeMillis();
                } else {
                    if (isDownloading) {
                        // Created once and reused. While it is showing, download progress rewrites
                        // its text with the current percentage.
                        if (finishWhitDownloadingDialog == null) {
                            finishWhitDownloadingDialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", "正在下载新版本，是否退出？");
                        }
                        // If show throws, the error is printed and ignored, and the listener below
                        // is still set.
                        try {
                            finishWhitDownloadingDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Set again on each such press. OK closes every activity tracked by
                        // ActivityTaskManager and then this one.
                        finishWhitDownloadingDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishWhitDownloadingDialog.dismiss();
                                ActivityTaskManager.getInstance().closeAllActivity();
                                finish();
                            }
                        });
                        return false;
                    } else {
                        super.onBackPressed();
                        return false;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTypeClick(HomePageEvent event) {
        // Only EVENT_HOME_CLICK is handled, and it opens the training tab. Other types are
        // ignored.
        if (event.getType() == HomePageEvent.EVENT_HOME_CLICK) {
            changeBottomMenu(R.id.lay_train);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(MainSwitchEvent event) {
        // The event should carry one of the four tab layout ids. Any other id highlights no tab
        // (see changeBottomMenu).
        changeBottomMenu(event.getResid());
    }

    void updateVersion() {
        // Null data ends the flow here. Otherwise showDialog decides from the version codes
        // whether to prompt.
        NetWorkRequest.getVersion(this, new JsonCallback<BaseResult<VersionBean>>(MainActivityOld.this, true) {
            @Override
            public void onSuccess(Response<BaseResult<VersionBean>> response) {
                VersionBean versionBean = response.body().getData();
                if (versionBean != null) {
                    showDialog(versionBean);
                }
            }
        });
    }

    /**
     * True from the start of a download until onFinish. It blocks a second download and makes the
     * exit path ask for confirmation first.
     */
    private boolean isDownloading = false;
    /**
     * Last computed percentage, 0 to 100. The UI-thread runnable reads it to fill the exit
     * dialog's text.
     */
    private int downloadProgress = 0;
    HintConfirmDialog finishWhitDownloadingDialog;

    /**
     * Ensures the base folder exists and removes any earlier file with the target name. It then
     * downloads to name plus "temp" in path, and on success renames the file to name and opens it
     * with NOpenFiles.
     */
    private void download(String url, String path, String name) {
        File file = new File(CommonUtil.getPath() + "/文件");
        if (!file.exists()) {
            file.mkdirs();
        }
        File checkFile = new File(path, name);
        if (checkFile.exists()) {
            checkFile.delete();
        }
        // A second call during a download stops here, so only one download runs at a time.
        if (isDownloading) {
            return;
        }
        isDownloading = true;
        XToast.toast(mContext, "开始下载");
        // Writing under a temporary name means a file with the final name exists only after a
        // complete download.
        NetWorkRequest.download(getApplicationContext(), url, new FileCallback(path, name + "temp") {
            @Override
            public void onSuccess(Response<File> response) {
                File srcFile = response.body();
                File destFile = new File(path, name);
                srcFile.renameTo(destFile);
                NOpenFiles.openFile(MainActivityOld.this, new File(path, name));
            }

            @Override
            public void downloadProgress(Progress progress) { //下载中 百分比
                Log.e("progress", "total:" + progress.totalSize + ",now:" + progress.currentSize);
                if (progress.status == Progress.FINISH) {
                    downloadProgress = 100;
                } else {
                    // Example: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                    // The multiplication happens before the division, in long arithmetic, so no
                    // precision is lost.
                    downloadProgress = (int) (progress.currentSize * 100 / progress.totalSize);
                }
                if (progress.totalSize != 0) {
                    // Posted to the UI thread because it changes the exit dialog's text. This
                    // happens only when the total size is known.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finishWhitDownloadingDialog != null && finishWhitDownloadingDialog.isShowing()) {
                                finishWhitDownloadingDialog.setContentText(downloadProgress + "%\n正在下载新版本，是否退出？");
                            }
                        }
                    });
                }
                if (uploadTipsDialog != null && uploadTipsDialog.isShowing()) {
                    uploadTipsDialog.setProgress(downloadProgress);
                }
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
     * Created on first need in showDialog and reused. The download progress and onFinish callbacks
     * also update it.
     */
    UploadTipsDialog uploadTipsDialog;

    /**
     * 显示新版本更新提示
     *
     * @param versionBean
     */
    void showDialog(VersionBean versionBean) {
        int packageCode = CommonUtil.packageCode(mContext);//Apk的版本号
        // Example: with installed code 12, versionNo 15 and lastUseVersion 13, hasNewVersion is
        // true and canUse is false, so a dialog that cannot be dismissed is shown.
        boolean hasNewVersion = versionBean.getVersionNo() > packageCode;
        boolean canUse = versionBean.getLastUseVersion() <= packageCode;
        // ignoreVersion reads as 0 when nothing is stored. With lastUseVersion 10 and a stored 15,
        // both canUse and isIgnored are true, and no dialog is shown.
        boolean isIgnored = SPUtils.getPrefInt(mContext, "ignoreVersion", 0) == versionBean.getVersionNo();
        // 检测最新的版本号大于当前App的版本号
        if (!hasNewVersion) {
            return;
        }
        if (canUse && isIgnored) { //当前版本仍可用且该版本已被忽略则不提示
            return;
        }
        if (uploadTipsDialog == null) {
            uploadTipsDialog = new UploadTipsDialog(this);
        }
        uploadTipsDialog.setUploadInfo(versionBean, CommonUtil.packageCode(mContext));

        // Replaced on every call, so the callbacks capture this call's versionBean and canUse.
        uploadTipsDialog.setSubmitLis(new UploadTipsDialog.SubmitLis() {
            @Override
            public void ok() {
                File file = new File(CommonUtil.getPath() + "/文件");
                if (!file.exists()) {
                    boolean mkdirs = file.mkdirs();
                    Log.e("mkdirs", mkdirs + "");
                }
                // The URL is Api.FILE_URL followed by the server's versionUrl, and the file is
                // named after the version name with ".apk".
                download(Api.FILE_URL + versionBean.getVersionUrl(), file.getAbsolutePath(), versionBean.getName() + ".apk");
            }

            @Override
            public void cancer() {
                if (canUse) {
                    uploadTipsDialog.dismiss();
                    SPUtils.setPrefInt(mContext, "ignoreVersion", versionBean.getVersionNo());
                } else {
                    finish();
                }
            }
        });
        // 打开新版本下载提示对话框
        try {
            uploadTipsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after show. A forced update cannot be dismissed with the back key or by tapping
        // outside.
        if (!canUse) { //当前版本不可用，必须更新，点空不能取消
            uploadTipsDialog.setCancelable(false);
        } else {
            uploadTipsDialog.setCancelable(true);
        }
    }

    void noticeTips() {
        // The flag defaults to true and is set to false only by the cancel button below. After
        // that, no later launch prompts.
        boolean showNoticeTips = SPUtils.getPrefBoolean(mContext, "show_notice_tips", true);
        if (!isNotificationEnabled(MainActivityOld.this) && showNoticeTips) {
            HintConfirmDialog tipsDialog = new HintConfirmDialog(mContext, "示例学堂温馨提示", "是否打开通知权限\n接收来自示例学堂的通知");
            tipsDialog.setOkListener(v -> {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On API 9 and up, the system app-details screen for this package is opened. The
                // other branch addresses the settings app by class name.
                if (Build.VERSION.SDK_INT >= 9) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(localIntent);
                tipsDialog.dismiss();
            });
            tipsDialog.setCancelListener(v -> {
                SPUtils.setPrefBoolean(mContext, "show_notice_tips", false);
                tipsDialog.dismiss();
            });
            try {
                tipsDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断系统那个通知权限是否开启
     *
     * @param context 上下文
     * @return true:已开启通知，false：未开启
     */
    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the version check once any result arrives for a non-empty permission list, whether
        // the permission was granted or denied.
        if (permissions.length > 0) { //收到授权结果后检查更新
            updateVersion();
        }
    }

    /**
     * 获取是否使用网页版答题。
     */
    private void getUseWebQuestion() {
        apply(RetrofitClient.getInstance().getApi().useQuestionWeb()).subscribe(new ApiSubscriber<Optional<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is passed to the base class through bindDispos.
                bindDispos(d);
            }

            @Override
            public void onNext(Optional<Boolean> optional) {
                super.onNext(optional);
                // The value is written into the static Constant.USE_WEB_QUESTION. Only onNext
                // changes it here, so a failed request leaves the previous value in place.
                Constant.USE_WEB_QUESTION = optional.getIncludeNull();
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
