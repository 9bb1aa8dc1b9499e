/*
 * Base RxJava observer for Retrofit calls that reports outcomes to a ModelImpl. It disposes the
 * subscription at once when offline, otherwise hands the subscription to the model, and sends
 * errors to NetWorkError. HttpResponse bodies are unwrapped so subclasses' onSuccess sees only
 * successful results.
 */
package com.ixmenix.baselib.net;

import com.ixmenix.baselib.mvp.ModelImpl;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.baselib.utils.ContextUtils;
import com.ixmenix.baselib.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RetrofitSubscriber<T> implements Observer<T> {
    private ModelImpl modelImpl;

    protected RetrofitSubscriber(ModelImpl modelImpl) {
        this.modelImpl = modelImpl;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Offline, the stream is disposed before any request result arrives and the model only
        // gets onError.
        if (!NetworkUtils.isConnected(ContextUtils.getApp())) {
            d.dispose();
            modelImpl.onError();
        } else {
            modelImpl.addSubscribe(d);
        }
    }

    @Override
    public void onComplete() {
        modelImpl.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        NetWorkError.dealError(modelImpl, e);
    }

    @Override
    public void onNext(T t) {
        // Values that are not HttpResponse skip the success check. A failed response either
        // triggers a new login or reports the message, a data error and the code, in that order.
        if (t instanceof HttpResponse) {
            HttpResponse result = (HttpResponse) t;
            if (result.isRequestSuccess()) {
                onSuccess(t);
            } else {
                //需要重新登陆
                if (result.isNeedRestartLogin()) {
                    modelImpl.onRestartLogin();
                } else {
                    modelImpl.onMessage(result.getMessage());
                    modelImpl.onDataError(true);
                    modelImpl.onCustomError(result.getCode());
                }
            }
        } else {
            onSuccess(t);
        }
    }

    /**
     * 请求数据成功
     */
    protected abstract void onSuccess(T t);

}
