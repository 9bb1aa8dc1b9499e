/*
 * Adapts Observer to two hooks: subscription and each event.
 */
package com.ixmenix.baselib.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxBus 的观察者，只需处理订阅与事件
 */
public abstract class RxbusObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // Disposing this is how the observer stops receiving events, since the shown bus never
        // completes.
        onRxSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        onRxNext(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public abstract void onRxSubscribe(Disposable d);

    public abstract void onRxNext(T t);
}
