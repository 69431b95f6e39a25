/*
 * Declares the phone-change requests: send a verification code, check it, and change the number
 * with a country code id.
 */
package com.torranor.material.module.mine.contract;

import com.torranor.material.base.Presenter;

/**
 * Screen callbacks live in PhoneView.
 */
public interface PhonePresenter<T> extends Presenter<T> {

    void sendCode(String mobile, String mobileCc);

    void checkCode(String mobile, String mobileCc, String verificationCode);

    void modifyPhone(String mobile, String mobileCc, int countryCodeId);
}
