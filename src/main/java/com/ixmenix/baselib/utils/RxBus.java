/*
 * One lazily created bus; posts from any thread go through a single serialized subject.
 */
package com.ixmenix.baselib.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 的事件发给此后订阅了该事件类型的观察者
 */
public class RxBus {
    /**
     * volatile makes the double-checked lock publish a fully built instance.
     */
    private static volatile RxBus defaultInstance;
    /**
     * toSerialized lets several threads call onNext without breaking the stream's ordering rules.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 根据事件类型返回对应的 Observable
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType filters by instanceof, so subclasses of eventType are delivered too.
        return bus.ofType(eventType);
    }
}
