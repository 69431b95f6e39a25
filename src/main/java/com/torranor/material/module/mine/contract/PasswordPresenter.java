/*
 * Declares the password screen's requests: send a verification code to a mobile number, then
 * change the password.
 */
package com.torranor.material.module.mine.contract;

import com.torranor.material.base.Presenter;

/**
 * Screen callbacks live in PasswordView.
 */
public interface PasswordPresenter<T> extends Presenter<T> {

    void sendCode(String mobile, String mobileCc);

    void modifyPassword(String mobile, String mobileCc, String password1, String password2);
}
