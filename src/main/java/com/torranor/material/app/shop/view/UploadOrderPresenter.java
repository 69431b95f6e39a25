package com.torranor.material.app.shop.view;

import com.torranor.material.base.Presenter;

/**
 * 上传订单
 */

public interface UploadOrderPresenter<T> extends Presenter<T> {
}
