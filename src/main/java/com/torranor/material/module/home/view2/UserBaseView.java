/*
 * Adds no members; UserPresenter implements it with UserView as the type argument.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.Presenter;

public interface UserBaseView<T> extends Presenter<T> {

}
