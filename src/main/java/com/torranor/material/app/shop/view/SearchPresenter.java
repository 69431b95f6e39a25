package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 搜索
 */

public interface SearchPresenter<T> extends Presenter<T> {
}
