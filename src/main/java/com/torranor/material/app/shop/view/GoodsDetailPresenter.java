package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 商品详情
 */

public interface GoodsDetailPresenter<T> extends Presenter<T> {

}
