package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * empty
 */

public interface EmptyPresenter<T> extends Presenter<T> {
}
