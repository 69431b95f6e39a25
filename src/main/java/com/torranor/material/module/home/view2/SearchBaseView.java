/*
 * Adds no members; SearchPresenter implements it with SearchView as the type argument.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.Presenter;

public interface SearchBaseView<T> extends Presenter<T> {

}
