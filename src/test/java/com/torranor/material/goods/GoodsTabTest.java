/*
 * Robolectric tests of the goods tab inside the main screen, each starting from a fresh
 * MainActivity. goodsPager waits until the category pager has all three pages. Tests then take a
 * page's fragment from the pager adapter and wait for its view before reading its recyclers. Tests
 * cover opening a product, switching category through home events, second-level types, brand
 * filters, and the spec dialog. The dialog test checks that the cart quantity and the main
 * screen's floating total both grow.
 */
package com.torranor.material.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.goods.fragment.GoodsFragment;
import com.torranor.material.module.goods.fragment.GoodsTabFragment;
import com.torranor.material.module.home.MainActivity;

import android.app.Dialog;

import androidx.fragment.app.FragmentPagerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torranor.material.event.IntCarrier;
import com.torranor.material.event.StringValue;
import com.torranor.material.util.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsTabTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    @Test
    public void goodsTabListsCategoriesAndARowOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // performClick switches main to the goods tab without going through TestBackend's tap
        // helper.
        main.findViewById(R.id.ll_goods).performClick();
        GoodsFragment goods = GoodsTestSupport.fragment(main, GoodsFragment.class);
        ViewPager pager = goods.getView().findViewById(R.id.view_pager);
        // Three categories give three pages, matching the three rows in the first-type list below.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView first = goods.getView().findViewById(R.id.recycler_first_type);
        assertEquals(3, first.getAdapter().getItemCount());
        // The page fragment comes from the adapter and is only used once its view exists.
        GoodsTabFragment tab = (GoodsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        TestBackend.await(() -> tab.getView() != null);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view_goods);
        // Paging to tab 1 comes before waiting on its list of goods.
        pager.setCurrentItem(1);
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = TestBackend.row(list, 0);
        assertEquals("联塑 PVC 排水管", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        row.itemView.findViewById(R.id.ll_goods).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's product id, 104, travels in the detail intent.
        assertEquals(104, next.getIntExtra("productId", 0));
    }

    /**
     * Waits until the pager has all three pages, since categories arrive asynchronously; callers
     * may switch pages right after.
     */
    private static ViewPager goodsPager(MainActivity main) {
        GoodsFragment goods = GoodsTestSupport.fragment(main, GoodsFragment.class);
        ViewPager pager = goods.getView().findViewById(R.id.view_pager);
        TestBackend.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return pager;
    }

    @Test
    public void homeEventsOpenTheGoodsTabOnATypeByNameAndByIndex() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted before the goods tab is opened; main selects the goods tab and turns the pager to
        // the type matching the name, index 2.
        EventBus.getDefault().post(new StringValue("电工电料"));
        ViewPager pager = goodsPager(main);
        assertTrue(main.findViewById(R.id.ll_goods).isSelected());
        assertEquals(2, pager.getCurrentItem());
        // An index event moves straight to that page.
        EventBus.getDefault().post(new IntCarrier(1));
        assertEquals(1, pager.getCurrentItem());
        // An unknown name leaves the current page as it was.
        EventBus.getDefault().post(new StringValue("没有这个分类"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aSecondLevelTypeReplacesTheListAndItsOnlyPageEndsPaging() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsTestSupport.click(main.findViewById(R.id.ll_goods));
        ViewPager pager = goodsPager(main);
        pager.setCurrentItem(1);
        GoodsTabFragment tab = (GoodsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        TestBackend.await(() -> tab.getView() != null);
        RecyclerView types = tab.getView().findViewById(R.id.recycler_view_second_type);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view_goods);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, types.getAdapter().getItemCount());
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.goods_refresh);
        // autoLoadMore returns false here, so no further page load can start once the single page
        // has arrived.
        assertFalse(refresh.autoLoadMore());

        // The second type's row replaces the list with its 2 goods, the first shown.
        GoodsTestSupport.click(TestBackend.row(types, 1).itemView.findViewById(R.id.ll_type));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("伟星 PPR 冷水管", ((TextView) TestBackend.row(list, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theBrandRowAndItsPopupSearchTheChosenBrand() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsTestSupport.click(main.findViewById(R.id.ll_goods));
        ViewPager pager = goodsPager(main);
        GoodsTabFragment tab = (GoodsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        TestBackend.await(() -> tab.getView() != null);
        RecyclerView brands = tab.getView().findViewById(R.id.recycler_view_brand);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view_goods);
        // the first tab lists activity goods only: the first brand's 白水泥, none of the second's
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("白水泥 325", ((TextView) TestBackend.row(list, 0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, brands.getAdapter().getItemCount());
        assertEquals("海螺", ((TextView) TestBackend.row(brands, 1).itemView.findViewById(R.id.tv_brand)).getText().toString());

        // Picking the second brand empties this tab, as its goods are not activity goods.
        GoodsTestSupport.click(TestBackend.row(brands, 1).itemView.findViewById(R.id.tv_brand));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 0);
        GoodsTestSupport.click(tab.getView().findViewById(R.id.ll_select_brand));
        ViewGroup tags = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tag_flow_layout);
        // The brand popup lists the same 2 brands as tags.
        assertEquals(2, tags.getChildCount());
        GoodsTestSupport.click(tags.getChildAt(0));
        // Picking the first tag restores its single activity product.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theSpecDialogAddsTheChosenSkuToTheCartAndMainShowsTheTotal() {
        TestBackend.loginAs("13800000001", "member123");
        // The baseline is read before main opens, so only this test's adds count.
        int before = GoodsTestSupport.cartQuantity(1081);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsTestSupport.click(main.findViewById(R.id.ll_goods));
        ViewPager pager = goodsPager(main);
        pager.setCurrentItem(2);
        GoodsTabFragment tab = (GoodsTabFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        TestBackend.await(() -> tab.getView() != null);
        RecyclerView types = tab.getView().findViewById(R.id.recycler_view_second_type);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view_goods);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        GoodsTestSupport.click(TestBackend.row(types, 1).itemView.findViewById(R.id.ll_type));
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1
                && "公牛 五孔插座".equals(((TextView) TestBackend.row(list, 0).itemView.findViewById(R.id.tv_title)).getText().toString()));
        // The stored cart amount is read before adding, so the floating total can be checked
        // against it plus the new goods.
        double stored = PreferenceStore.getCartAmount(main);

        GoodsTestSupport.click(TestBackend.row(list, 0).itemView.findViewById(R.id.tv_item_select_spec));
        // The dialog is waited for until it has its add button and has filled the selected-info
        // text, so its price is set.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_to_cart) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_selected_info)).getText().length() > 0);
        Dialog sku = ShadowDialog.getLatestDialog();
        assertEquals("¥10.00", ((TextView) sku.findViewById(R.id.tv_price)).getText().toString());
        // Plus raises the quantity to 2, so 2 × 10.00 = 20.00 is added.
        GoodsTestSupport.click(sku.findViewById(R.id.iv_plus));
        GoodsTestSupport.click(sku.findViewById(R.id.tv_add_to_cart));
        TestBackend.await(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, GoodsTestSupport.cartQuantity(1081));
        // The expected text joins the label to a double, so a stored 0.0 gives "共计:20.0".
        assertEquals("共计:" + (stored + 20.0), ((TextView) main.findViewById(R.id.tv_car_float)).getText().toString());

        // a typed amount counts without the field losing focus first
        ((EditText) sku.findViewById(R.id.et_quantity)).setText("3");
        GoodsTestSupport.click(sku.findViewById(R.id.tv_add_to_cart));
        // 2 added earlier plus the typed 3 = 5.
        TestBackend.await(() -> GoodsTestSupport.cartQuantity(1081) == before + 5);
    }
}
