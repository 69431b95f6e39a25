/*
 * Drives the package detail screen against the test backend: it waits for the default package type
 * to load, switches to the second type, and adds that type to the cart. It checks the cart on the
 * backend, then raises the package count and buys. The intent handed to the order screen is
 * checked field by field, and that screen is then started from the same intent to confirm the
 * total it computes. Cart quantities are always read back from the backend, never from the screen.
 */
package com.torranor.material.goods;

import static com.torranor.material.goods.GoodsTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.goods.activity.PackageGoodsDetailActivity;
import com.torranor.material.module.goods.view.LabelsView;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackageGoodsDetailTest {

    @Before
    public void setUp() {
        // Each test attaches the backend first, since TestBackend.api() and loginAs below depend
        // on it.
        TestBackend.attach();
    }

    /** Quantity of a SKU inside the cart's package rows of one package type (number per package × packages). */
    private static int packagedQuantity(String typeId, int skuId) {
        int n = 0;
        // Every call makes a fresh blocking cart request, so it sees any add that has already
        // completed. Rows are matched by package type id, so plain goods and other types are left
        // out.
        for (CarGoods.DataBean group : TestBackend.api().getCartGoods().toBlocking().single().getData()) {
            if (typeId.equals(group.getMealProductTypeId())) {
                for (CarGoods.GoodsListBean item : group.getCarItemListDtos()) {
                    if (item.getProductSkuId() == skuId) {
                        n += item.getQuantity();
                    }
                }
            }
        }
        return n;
    }

    @Test
    public void packageDetailShowsTheChosenTypesProductsAndAddsAndBuysIt() {
        TestBackend.loginAs("13800000001", "member123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageGoodsDetailActivity.class);
        intent.putExtra("productId", 601);
        PackageGoodsDetailActivity detail = Robolectric.buildActivity(PackageGoodsDetailActivity.class, intent).setup().get();
        TextView price = detail.findViewById(R.id.tv_current_price);
        // The detail loads over the network, so the default type's price is awaited rather than
        // read at once.
        TestBackend.await(() -> "¥506.00".equals(price.getText().toString()));
        assertEquals("一套搞定水电", ((TextView) detail.findViewById(R.id.tv_goods_info)).getText().toString());
        // its one picture makes a one-page banner
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_image_number)).getText().toString());
        assertNotNull(detail.findViewById(R.id.vp_ad));
        // Freight is filled in apart from the price, so its text is awaited on its own.
        TestBackend.await(() -> ((TextView) detail.findViewById(R.id.tv_freight)).getText().toString().startsWith("运费"));

        // Child 1 of the type labels is the second package type, the one the cart rows below know
        // as type 702; selecting it reprices the page and reloads its product list.
        click(((LabelsView) detail.findViewById(R.id.fl_type)).getChildAt(1));
        assertEquals("¥786.00", price.getText().toString());
        RecyclerView products = detail.findViewById(R.id.rl_package_pro);
        assertEquals(2, products.getAdapter().getItemCount());
        // Measured just before the add, so the check holds whatever the cart held already.
        int before = packagedQuantity("702", 1073);
        click(detail.findViewById(R.id.bt_add_car));
        TestBackend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // One added package raises this SKU by 2, which makes 2 the SKU's count per package.
        assertEquals(before + 2, packagedQuantity("702", 1073));

        click(detail.findViewById(R.id.iv_add));
        click(detail.findViewById(R.id.bt_buy));
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read once here
        // and reused below.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<OrderProductList> groups = (List<OrderProductList>) next.getSerializableExtra("list");
        OrderProduct wire = groups.get(0).getOrderProductList().get(0);
        assertEquals(1073, wire.getProductSkuId());
        // 4 is 2 of the SKU per package times the 2 packages set by the tap on iv_add.
        assertEquals(4, wire.getQuantity());
        assertEquals("702", wire.getMealProductTypeId());

        // the order is priced as the detail shows it, members too: 2 × 786, less the member's 50 coupon, freight paid on delivery
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        TextView all = confirm.findViewById(R.id.tv_all_money);
        // The total first shows a placeholder label; a change away from it means the order's
        // pricing has come back.
        TestBackend.await(() -> !"明细".equals(all.getText().toString()));
        // The total is checked only after the express row is tapped, because that choice decides
        // which total the screen settles on.
        click(confirm.findViewById(R.id.rl_order_express));
        TestBackend.await(() -> "1522.00".equals(all.getText().toString()));
    }
}
