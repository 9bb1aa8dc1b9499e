/*
 * Holds the view between attachView and detachView and turns model callbacks into view calls.
 * Calls that arrive with no view attached are dropped. Subscriptions added by models are
 * collected, so detaching cancels them all.
 */
package com.ixmenix.baselib.base;

import com.ixmenix.baselib.mvp.ModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpPresenter<V extends BaseMvpView> implements ModelImpl {
    private V mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
        // Subclasses build their models here, after the view is set.
        createModel();
    }

    /**
     * 取消未完成的请求
     */
    public void detachView() {
        // A disposed composite disposes anything added later at once, so a detached presenter
        // can't run new requests.
        compositeDisposable.dispose();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    protected abstract void createModel();

    @Override
    public void onError() {
        if (mView != null) mView.showError();
    }

    @Override
    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onComplete() {
        if (mView != null) mView.closeDialog();
    }

    @Override
    public void onRestartLogin() {
        if (mView != null) mView.restart();
    }

    @Override
    public void onMessage(String message) {
        if (mView != null) mView.showMsg(message);
    }

    @Override
    public void onDataError(boolean isNoNetwork) {
        if (mView != null) mView.onDataError(isNoNetwork);
    }

    @Override
    public void onCustomError(String code) {
    }
}
