package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 套餐
 */

public interface PackagePresenter <T> extends Presenter<T> {
}
