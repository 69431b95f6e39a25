package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.network.bean.PackageProduct;

/**
 * 分类
 */

public interface CategoryView extends LoadView {
    //商品类别列表
    void dealGoodsType(GoodsType goodsTypes);
    //套餐类别
    void dealPackageProduct(PackageProduct packageProducts);
}
