/*
 * Callbacks a presenter drives on its screen: registering subscriptions for disposal, showing and
 * hiding loading, showing messages, and reporting network errors.
 */
package com.sm.appbase.base.basemvp;

import com.sm.appbase.net.exception.NetErrorException;

import io.reactivex.disposables.Disposable;

public interface BaseView {
    void bindDispos(Disposable disposable);
    void showLoading(String msg);
    void showLoading();
    void hideLoading();
    void toast(String msg);
    void onError(NetErrorException e);
}
