/*
 * Callbacks a model uses to report request lifecycle, errors, messages and subscriptions to its
 * owner. BaseMvpPresenter implements them.
 */
package com.ixmenix.baselib.mvp;

import io.reactivex.disposables.Disposable;

/**
 * 网络请求结果回调给持有者（Presenter）
 */
public interface ModelImpl {

    void onError();

    void addSubscribe(Disposable disposable);

    void onComplete();

    void onRestartLogin();

    void onMessage(String message);

    void onDataError(boolean isNoNetwork);

    void onCustomError(String code);
}
