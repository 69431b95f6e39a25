/*
 * Opens the main screen, goes through the quick-buy chooser to its package option, and waits for
 * the quick goods fragment to build a two-tab pager. In the first tab's single package row,
 * tapping the spec button adds the package to the cart. The main screen's floating total must then
 * match the cart total the backend reports. Tapping the row itself must open the package detail
 * for product 601. Each step awaits the asynchronous load it depends on before touching views.
 */
package com.torranor.material.goods;

import static com.torranor.material.goods.GoodsTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.goods.activity.PackageGoodsDetailActivity;
import com.torranor.material.module.goods.fragment.QuickGoodsFragment;
import com.torranor.material.module.goods.fragment.QuickGoodsTabFragment;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.network.bean.CarGoods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickGoodsTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    private static int packageCount(String mealId) {
        int n = 0;
        for (CarGoods.DataBean group : TestBackend.api().getCartGoods().toBlocking().single().getData()) {
            // Counts cart groups, not quantities: each package row carrying this meal product id
            // adds one, however many goods it holds.
            if (mealId.equals(group.getMealProductId())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void packageTabListsPackagesAndAddsOneToTheCartWhoseTotalMainShows() {
        TestBackend.loginAs("13800000001", "member123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_quick));
        Dialog chooser = ShadowDialog.getLatestDialog();
        click(chooser.findViewById(R.id.ll_package));
        // The fragment helper waits until a fragment of this type is attached and has a view.
        QuickGoodsFragment quick = GoodsTestSupport.fragment(main, QuickGoodsFragment.class);
        ViewPager pager = quick.getView().findViewById(R.id.view_pager);
        // The adapter is set after the tabs load, so both its presence and the two-tab count are
        // awaited.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        QuickGoodsTabFragment tab = (QuickGoodsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        TestBackend.await(() -> tab.getView() != null);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView_goods);
        // The list fills from its own request, so the one-row count is awaited before the row is
        // bound.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = TestBackend.row(list, 0);
        assertEquals("一套搞定水电", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1000.00积分", ((TextView) row.itemView.findViewById(R.id.tv_rebate)).getText().toString());

        click(row.itemView.findViewById(R.id.tv_item_select_spec));
        TestBackend.await(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The expected total comes from the backend after the add, not from a fixed number.
        double total = TestBackend.api().getCartTotal().toBlocking().single().getData().getTotalCartAmount();
        TextView floatTotal = main.findViewById(R.id.tv_car_float);
        // Plain string concatenation of a double uses Java's Double.toString, so a total of 1506
        // must display as 共计:1506.0.
        TestBackend.await(() -> ("共计:" + total).equals(floatTotal.getText().toString()));
        assertTrue(packageCount("601") > 0);
        // After the add, the cart entry of the main bar is also expected to be selected.
        assertTrue(main.findViewById(R.id.ll_car).isSelected());

        click(row.itemView.findViewById(R.id.ll_goods));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PackageGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its package id as the productId extra, the same key the detail test
        // starts its screen with.
        assertEquals(601, next.getIntExtra("productId", 0));
    }
}
