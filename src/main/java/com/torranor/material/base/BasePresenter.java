/*
 * Holds the attached view and a CompositeSubscription for its Rx work; detachView clears the view
 * and unsubscribes everything that was added.
 */
package com.torranor.material.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends LoadView> implements Presenter<T> {

    protected T view;
    public CompositeSubscription subscriptions;

    protected void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Creates the composite lazily, so subscriptions added before attachView are kept.
     */
    public void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // view is null after this, so results arriving later must not touch it.
        this.view = null;
        unsubscribe();
    }


}
