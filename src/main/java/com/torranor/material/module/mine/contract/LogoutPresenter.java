package com.torranor.material.module.mine.contract;

import com.torranor.material.base.Presenter;

/**
 * Adds nothing to Presenter. Screen callbacks live in LogoutView.
 */
public interface LogoutPresenter<T> extends Presenter<T> {
}
