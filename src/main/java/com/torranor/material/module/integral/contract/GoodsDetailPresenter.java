/*
 * Presenter type for the goods detail screen, adding nothing to Presenter.
 */
package com.torranor.material.module.integral.contract;

import com.torranor.material.base.Presenter;

public interface GoodsDetailPresenter<T> extends Presenter<T> {
}
