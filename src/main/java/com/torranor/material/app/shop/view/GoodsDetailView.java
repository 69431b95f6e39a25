package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;

/**
 * 商品详情
 */

public interface GoodsDetailView extends LoadView {
    //商品详情
    void dealGoodsDetail(ProductDetail productDetail);
    //地址
    void dealAddressList(Address addressBeen);
    //运费
    void dealFreight(Freight freight);
    //加入购物车
    void dealAddCar(BaseBean b);
    //规格列表
    void dealNatureList(NaturesBean natures);
}
