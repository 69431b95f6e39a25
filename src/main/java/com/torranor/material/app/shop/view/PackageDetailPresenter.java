package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 套餐详情
 */

public interface PackageDetailPresenter<T> extends Presenter<T> {


}
