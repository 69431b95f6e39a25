package com.torranor.material.base;

import i.k;

public class BasePresenter<T extends LoadView> implements Presenter<T> {

    protected T view;
    public i.u.b_2 subscriptions;

    protected void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Creates the composite lazily, so subscriptions added before attachView2 are kept.
     */
    public void addSubscription(k s) {
        if (this.subscriptions == null) {
            this.subscriptions = new i.u.b_2();
        }
        this.subscriptions.a(s);
    }

    @Override
    public void attachView2(T view) {
        // An existing composite is reused, so earlier subscriptions survive re-attachment.
        this.view = view;
        if (this.subscriptions == null) {
            this.subscriptions = new i.u.b_2();
        }
    }

    @Override
    public void initImmersionBar() {
        // Teardown drops the view and unsubscribes, but keeps the same composite object.
        this.view = null;
        unsubscribe();
    }


}
