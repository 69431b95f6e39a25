/*
 * Activity base that attaches its injected presenter in attachView and detaches it after the base
 * class has torn down.
 */
package com.torranor.material.base;

public abstract class BaseRVActivity<T1 extends Presenter> extends BaseActivity {

    protected T1 presenter;

    @Override
    public void attachView() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
