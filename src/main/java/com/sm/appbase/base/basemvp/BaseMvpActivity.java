/*
 * Base activity for MVP screens. Subclasses assign the presenter, and subscriptions are collected
 * through bindDispos into a CompositeDisposable. onDestroy clears those subscriptions and detaches
 * the presenter, so pending results stop reaching the screen. The BaseView loading calls share one
 * lazily created SpotsDialog, and toast ignores empty text. The two flags are read only in
 * onCreate.
 */
package com.sm.appbase.base.basemvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.shuoyue.appbase.R;
import com.sm.appbase.base.BaseActivity;
import com.sm.appbase.net.exception.NetErrorException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    protected T mPresenter;

    protected CompositeDisposable mCompositeDisposable;
    /**
     * When true, onCreate skips the default ImmersionBar status-bar styling, so the subclass must
     * style the bar itself.
     */
    protected boolean isUseSelfImmersionBar = false;
    /**
     * When true, onCreate sets the window to pan instead of resize when the soft keyboard opens.
     */
    protected boolean isHiddSoftInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created ahead of super.onCreate so a container already exists while the base class runs.
        // bindDispos also rebuilds it if it is missing.
        mCompositeDisposable = new CompositeDisposable();
        super.onCreate(savedInstanceState);
        if (isHiddSoftInput)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (!isUseSelfImmersionBar) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.albumColorPrimary)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                    .statusBarDarkFont(false, 0.2f).init();
        }
    }

    @Override
    protected void onPause() {
        Log.e("act", "onPause");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            // clear() disposes every added subscription. Nulling the field afterwards makes a
            // later bindDispos create a fresh container.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        Log.e("act", "destroy");
        super.onDestroy();
    }

    @Override
    public void bindDispos(Disposable disposable) {
        // A missing container, as after onDestroy, or a disposed one is replaced, so the new
        // disposable is always tracked.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
    SpotsDialog spotsDialog;
    @Override
    public void showLoading(String title) {
        // The dialog is built once, with the first title. Later calls reuse it and change only the
        // text.
        if (spotsDialog==null){
            spotsDialog=new SpotsDialog(mContext,title);
        }
        // Before the dialog's first show, setText does nothing because its views do not exist yet.
        // The first title therefore comes from the constructor. A null or empty title clears any
        // text left from an earlier call.
        if (!TextUtils.isEmpty(title)) {
            spotsDialog.setText(title);
        }else {
            spotsDialog.setText("");
        }
        // Skipping show when already visible lets repeated showLoading calls update the text
        // without stacking dialogs.
        if (!spotsDialog.isShowing()){
            spotsDialog.show();
        }

    }

    @Override
    public void showLoading() {
        // A null title leaves the dialog showing empty text.
        showLoading(null);
    }

    @Override
    public void hideLoading() {
        if (spotsDialog != null&&spotsDialog.isShowing()) {
            spotsDialog.dismiss();
        }
    }

    @Override
    public void toast(String msg) {
        // Null or empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Errors are ignored by default. Screens override this to react to NetErrorException.
     */
    @Override
    public void onError(NetErrorException e) {
    }
}
