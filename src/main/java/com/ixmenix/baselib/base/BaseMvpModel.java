/*
 * Runs a model's HTTP observables off the main thread and returns successful responses on the main
 * thread. Lifecycle and error reports go through the ModelImpl given at construction.
 * Login-guarded requests open a login screen instead of calling the server when the user is not
 * logged in.
 */
package com.ixmenix.baselib.base;

import android.content.Context;
import android.content.Intent;

import com.ixmenix.baselib.mvp.ModelImpl;
import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.net.RetrofitSubscriber;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.baselib.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseMvpModel {
    private final ModelImpl modelImpl;

    public BaseMvpModel(ModelImpl modelImpl) {
        this.modelImpl = modelImpl;
    }

    protected <T> void requestNormal(Observable<HttpResponse<T>> observable, final ModelRequestCallBack<T> requestCallBack) {
        // Work runs on the io scheduler and onSuccess on the main thread, so callbacks may touch
        // views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RetrofitSubscriber<HttpResponse<T>>(modelImpl) {
                    @Override
                    protected void onSuccess(HttpResponse<T> response) {
                        requestCallBack.onSuccess(response);
                    }
                });
    }

    /**
     * 需要登录的请求：未登录时打开登录页，不发送请求
     */
    protected <T> void requestLoginNormal(Context context, Observable<HttpResponse<T>> observable, ModelRequestCallBack<T> requestCallBack) {
        if (UserManager.getInstance().isLogin()) {
            requestNormal(observable, requestCallBack);
            return;
        }
        // Ends the holder's pending state; BaseMvpPresenter closes its dialog here.
        modelImpl.onComplete();
        Intent intent = new Intent("action.com.runo.medical.android.login");
        intent.addCategory("cate.com.runo.medical.android.login");
        // Limiting the implicit login intent to this app's package means only this app's activity
        // can answer it.
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }
}
