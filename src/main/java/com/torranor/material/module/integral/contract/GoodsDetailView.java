/*
 * Screen side of the goods detail load, receiving the fetched ProductDetail besides LoadView's
 * callbacks.
 */
package com.torranor.material.module.integral.contract;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.ProductDetail;

public interface GoodsDetailView extends LoadView {


    public void dealGoodsDetail(ProductDetail productDetail);
}
