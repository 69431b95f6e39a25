/*
 * Callback for spec and SKU choices: either a spec pick with its positions and sale price, or a
 * whole SKU.
 */
package com.torranor.material.module.goods.dialog;

import com.torranor.material.network.bean.ProductDetail;

public interface SkuSelectListener {
  void onSpecSelected(int index, int clickPosition, double salePrice);

  void onSkuSelected(ProductDetail.Sku sku);

}
