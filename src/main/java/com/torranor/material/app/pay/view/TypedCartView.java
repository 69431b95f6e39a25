/*
 * Marker adding no members to Presenter<T>; CartPresenter implements it with CartView.
 */
package com.torranor.material.app.pay.view;

import com.torranor.material.base.Presenter;

public interface TypedCartView<T> extends Presenter<T> {

}
