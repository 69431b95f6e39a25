package com.torranor.material.module.mine.contract;

import com.torranor.material.base.Presenter;

/**
 * Adds nothing to Presenter. Screen callbacks live in PasswordView.
 */
public interface PasswordPresenter<T> extends Presenter<T> {
}
