/*
 * Callbacks that CartPresenter invokes on the main thread, one per request: delete, cart load,
 * quantity update, product detail and natures. showError and complete come from LoadView.
 */
package com.torranor.material.app.pay.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;

/**
 * <pre>
 *     desc   : 购物车
 * </pre>
 */
public interface CartView extends LoadView {

    void dealDeleteResult(BaseBean baseBean);

    void dealCartGoods(CarGoods carGoods);

    void dealUpdateQuantityResult(BaseBean baseBean);

    void dealGoodsDetail(ProductDetail detail);

    void dealNatureList(NaturesBean natures);
}
