/*
 * Acts as a process-wide event bus built on one lazily created singleton that wraps a
 * PublishSubject. post pushes any object into the subject, and toProgressObservable filters out
 * DownloadProgress events and delivers them on the main thread. A PublishSubject does not replay,
 * so a subscriber sees only events posted after it subscribes.
 */
package com.torranor.material.module.home.view.upgrade;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件发布与订阅工具类
 */

class RxBus {
    //主题(发送事件和接收事件都是通过subject)
    private Subject<Object, Object> subject;
    private static RxBus instance;

    private RxBus() {
        // The serializing wrapper keeps onNext calls from the download thread and the delayed io
        // callback from overlapping.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    private Subject<Object, Object> getSubject() {
        return subject;
    }

    static Observable<DownloadProgress> toProgressObservable() {
        return getInstance().asObservable().ofType(DownloadProgress.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    static RxBus getInstance() {
        // The instance is created on first use, with the check repeated under the class lock.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }

        return instance;
    }

    static Observable<Object> asObservable() {
        return getInstance().getSubject();
    }

    //发布事件
    static void post(Object o) {
        // Events posted while nobody is subscribed are dropped.
        if (getInstance().getSubject().hasObservers())
            getInstance().getSubject().onNext(o);
    }
}
