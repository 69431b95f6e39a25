package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.PackageProductDetail;

/**
 * 套餐详情
 */

public interface PackageDetailView extends LoadView {
    //套餐详情
    void dealGoodsDetail(PackageProductDetail packageProductDetail);
    //地址
    void dealAddressList(Address addressBeen);
    //运费
    void dealFreight(Freight freight);
    //加入购物车
    void dealAddCar(BaseBean b);

}
