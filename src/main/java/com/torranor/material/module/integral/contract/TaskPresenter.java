/*
 * Presenter type for the task screen, adding nothing to Presenter.
 */
package com.torranor.material.module.integral.contract;

import com.torranor.material.base.Presenter;

public interface TaskPresenter<T> extends Presenter<T> {
}
