/*
 * Fragment base whose presenter attaches in initImmersionBar, called after injection in
 * onViewCreated, and detaches when the view is destroyed.
 */
package com.torranor.material.base;

public abstract class BaseRVFragment<T1 extends Presenter> extends BaseFragment {

    protected T1 presenter;

    @Override
    public void initImmersionBar() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
