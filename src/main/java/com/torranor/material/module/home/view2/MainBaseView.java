/*
 * Adds no members; MainPresenter implements it with MainView as the type argument.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.Presenter;

public interface MainBaseView<T> extends Presenter<T> {

}
