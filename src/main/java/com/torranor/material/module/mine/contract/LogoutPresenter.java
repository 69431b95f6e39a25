package com.torranor.material.module.mine.contract;

import com.torranor.material.base.Presenter;

/**
 * Screen callbacks live in LogoutView.
 */
public interface LogoutPresenter<T> extends Presenter<T> {

    void logout();
}
