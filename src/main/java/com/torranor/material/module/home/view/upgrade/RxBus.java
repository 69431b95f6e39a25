package com.torranor.material.module.home.view.upgrade;

/**
 * 事件发布与订阅工具类
 */

class RxBus {
    //主题(发送事件和接收事件都是通过subject)
    private i.t.d_2<Object, Object> subject;
    private static RxBus instance;

    private RxBus() {
        subject = new i.t.c_2<>(i.t.b_2.f());
    }

    private i.t.d_2<Object, Object> getSubject() {
        return subject;
    }

    static i.d_2<DownloadProgress> toProgressObservable() {
        return getInstance().asObservable().b(DownloadProgress.class)
                .a(i.l.c.a_2.a());
    }

    static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }

        return instance;
    }

    static i.d_2<Object> asObservable() {
        return getInstance().getSubject();
    }

    //发布事件
    static void post(Object o) {
        if (getInstance().getSubject().e())
            getInstance().getSubject().onNext(o);
    }
}
