package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 评论
 */

public interface EvaluatePresenter<T> extends Presenter<T> {
}
