package com.torranor.material.account.contract;

import com.torranor.material.base.Presenter;

/**
 * 登陆管理
 */
public interface LoginPresenterContract<T> extends Presenter<T> {
}
