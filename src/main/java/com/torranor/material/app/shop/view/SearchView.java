package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.ProductSearch;

/**
 * 搜索
 */

public interface SearchView extends LoadView {
    //搜索结果
    void dealSearch(ProductSearch productSearches);
    //商品详情
    void dealGoodsDetail(ProductDetail productDetail);
    //规格列表
    void dealNatureList(NaturesBean natures);
    //加入购物车
    void dealAddCart(BaseBean s, int skuId, double price);
}
