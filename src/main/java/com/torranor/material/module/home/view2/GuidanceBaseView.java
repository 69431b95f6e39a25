/*
 * Adds no members; GuidancePresenter implements it with GuidanceView as the type argument.
 */
package com.torranor.material.module.home.view2;

import com.torranor.material.base.Presenter;

public interface GuidanceBaseView<T> extends Presenter<T> {

}
