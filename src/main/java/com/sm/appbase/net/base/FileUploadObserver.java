/*
 * Observer for file uploads that shows an upload dialog on subscribe, hands success and failure to
 * subclass callbacks, and turns byte counts reported during writing into a percentage for
 * onProgress.
 */
package com.sm.appbase.net.base;

import android.util.Log;

import com.sm.appbase.base.basemvp.BasePresenter;
import com.sm.appbase.base.basemvp.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FileUploadObserver<T> implements Observer<T> {

    private BasePresenter presenter;
    private BaseView view;
    /**
     * Set only by the constructor; when false the dialog is neither shown nor hidden.
     */
    private boolean isShowDialog = true;


    public FileUploadObserver(BaseView view, BasePresenter presenter, boolean showDialog) {
        this.view = view;
        this.presenter = presenter;
        this.isShowDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        view.bindDispos(d);
        Log.e("progress", "onSubscribe: " + Thread.currentThread().getId());
        if (presenter.isViewAttached() && view != null && isShowDialog) {
            view.showLoading("正在上传");
        }
    }

    @Override
    public void onNext(T optional) {
        // The subclass success callback runs before the dialog is hidden.
        onUpLoadSuccess(optional);
        Log.e("progress", "onNext: " + Thread.currentThread().getId());
        if (presenter.isViewAttached() && view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
        Log.e("progress", "onError: " + Thread.currentThread().getId());
        if (presenter.isViewAttached() && view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    @Override
    public void onComplete() {
        if (presenter.isViewAttached() && view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    /**
     * Example: 512 of 2048 bytes gives 100*512/2048 = 25; multiplying before dividing, in long,
     * keeps integer division from truncating the result to 0.
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
        //这里的进度是sink层的，服务器返回后才算真的上传结束
        onProgress((int) ((100 * bytesWritten) / contentLength));
    }

    public abstract void onProgress(int progress);

    public abstract void onUpLoadSuccess(T o);

    /**
     * Called with the raw throwable before the dialog is hidden; unlike ApiSubscriber, no toast or
     * error mapping happens here.
     */
    public abstract void onUpLoadFail(Throwable e);

}
