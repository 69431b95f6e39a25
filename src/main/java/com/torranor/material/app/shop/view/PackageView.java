/*
 * Callbacks a package screen receives: the loaded ProductPackage, and each add-to-cart reply.
 */
package com.torranor.material.app.shop.view;

import com.torranor.material.base.LoadView;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.bean.ProductPackage;

/**
 * 套餐
 */

public interface PackageView extends LoadView {
    void dealProductPackage(ProductPackage productPackage);
    /**
     * productId tells the view which package the cart reply belongs to.
     */
    void dealAddPackageToCart(BaseBean baseBean, int productId);
}
