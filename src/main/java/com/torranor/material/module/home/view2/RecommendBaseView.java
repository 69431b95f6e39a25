/*
 * Adds no members; RecommendPresenter implements it with RecommendView as the type argument.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.Presenter;

public interface RecommendBaseView<T> extends Presenter<T> {

}
