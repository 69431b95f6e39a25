package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 分类
 */

public interface CategoryPresenter<T> extends Presenter<T> {
}
