/*
 * Presenter type for the integral list screen, adding nothing to Presenter.
 */
package com.torranor.material.module.integral.contract;

import com.torranor.material.base.Presenter;

public interface IntegralListPresenter<T> extends Presenter<T> {
}
