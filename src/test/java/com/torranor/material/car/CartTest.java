/*
 * Drives the cart tab of MainActivity against the in-process test backend. Each test registers a
 * fresh user through CarSupport, fills the cart with API calls, opens the tab, taps rows and then
 * checks the shown totals or the backend's cart. Network results reach the screen asynchronously,
 * so each check polls with TestBackend.await. setUp attaches the backend before each test, and
 * tearDown destroys the activity that openCart built.
 */
package com.torranor.material.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.car.fragment.CarFragment;
import com.torranor.material.module.goods.view.LabelsView;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Covers the cast of the serializable "list" extra in the settle test.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * These fields are set by openCart. row and quantityOf's callers depend on them, so those
     * helpers are only valid after it has run.
     */
    private MainActivity main;
    private ActivityController<MainActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    @After
    public void tearDown() {
        // The controller is still null when a test fails before openCart.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** Logs in a fresh user with the given cart, opens the cart tab and waits for the rows. */
    private View openCart(int rows) {
        // setup() takes the activity through create, start and resume, as a launch would.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TestBackend.tap(main.findViewById(R.id.ll_car));
        // The fragment and its view appear only after the tab tap has been processed, so they are
        // polled for.
        TestBackend.await(() -> carFragment() != null && carFragment().getView() != null);
        View root = carFragment().getView();
        list = root.findViewById(R.id.rvContent);
        // The count includes non-goods rows. One good gives 3, two goods give 6, and the two-row
        // package gives 4; position 1 is the first good.
        TestBackend.await(() -> list.getAdapter().getItemCount() == rows);
        return root;
    }

    private CarFragment carFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarFragment) {
                return (CarFragment) f;
            }
        }
        return null;
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // list scrolls first and waits.
        list.scrollToPosition(position);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the backend's cart rather than the screen, walking every section. It returns 0 when
     * the product is absent, which the delete test relies on.
     */
    private int quantityOf(int productId) {
        for (CarGoods.DataBean g : TestBackend.api().getCartGoods().toBlocking().single().getData()) {
            for (CarGoods.GoodsListBean it : g.getCarItemListDtos()) {
                if (it.getProductId() == productId) {
                    return it.getQuantity();
                }
            }
        }
        return 0;
    }

    /**
     * Product 101 takes two units at 29, so ticking its row shows 58.00 and counts 2 units. One
     * more unit gives 87.00. The float adds 104's two units at 45, giving 177.0. Ticking 104's
     * section header makes the total 177.00. Unticking all gives 0.00, and ticking all again gives
     * 177.00 with 3 + 2 = 5 units.
     */
    @Test
    public void selectingRowsSectionsAndAllAndChangingQuantityUpdateTheTotals() {
        // a member: 101 at its promotion price 29 (fee included), 104 an activity good at its list price 45
        UserBean user = CarSupport.newUser();
        // The member flag is set on the backend record, then the user logs in again so the cart is
        // loaded for the member session.
        CarSupport.backendUser(user.getId()).put("memberStatus", 1);
        TestBackend.loginAs(user.getPhone(), "pass123");
        CarSupport.ok(TestBackend.api().addToCart(101, 2, 1011).toBlocking().single());
        CarSupport.ok(TestBackend.api().addToCart(104, 2, 1041).toBlocking().single());
        View root = openCart(6);
        TextView total = root.findViewById(R.id.tvAllPrice);
        TextView confirm = root.findViewById(R.id.tvConfirm);

        TestBackend.tap(row(1).findViewById(R.id.iv_select));
        TestBackend.await(() -> "58.00".equals(total.getText().toString()));
        assertEquals("去支付 (2)", confirm.getText().toString());

        TestBackend.tap(row(1).findViewById(R.id.iv_add));
        // The plus button updates the backend. The backend quantity is awaited first, so the text
        // checks do not race the request.
        TestBackend.await(() -> quantityOf(101) == 3);
        TextView cartFloat = main.findViewById(R.id.tv_car_float);
        TestBackend.await(() -> "共计:177.0".equals(cartFloat.getText().toString()));
        assertEquals("87.00", total.getText().toString());

        TestBackend.tap(row(3).findViewById(R.id.iv_item_header));
        TestBackend.await(() -> "177.00".equals(total.getText().toString()));
        TestBackend.tap(root.findViewById(R.id.llAllCheck));
        TestBackend.await(() -> "0.00".equals(total.getText().toString()));
        TestBackend.tap(root.findViewById(R.id.llAllCheck));
        TestBackend.await(() -> "177.00".equals(total.getText().toString()));
        assertTrue(confirm.getText().toString().contains("(5)"));
    }

    /**
     * One tap on the package header selects both its rows: 2 + 5 = 7 units, 786.00 in all. A
     * second tap clears both rows, and the all-check toggles them in the same way.
     */
    @Test
    public void tickingAPackageSectionSelectsEachOfItsRows() {
        // 水电改造套餐 升级版: rows of 2 and 5 units, listed at 786 in all
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addMealToCart(601, 1, 702).toBlocking().single());
        View root = openCart(4);
        TextView total = root.findViewById(R.id.tvAllPrice);
        TextView confirm = root.findViewById(R.id.tvConfirm);

        TestBackend.tap(row(0).findViewById(R.id.iv_item_header));
        TestBackend.await(() -> "786.00".equals(total.getText().toString()));
        assertEquals("去支付 (7)", confirm.getText().toString());
        TestBackend.tap(row(0).findViewById(R.id.iv_item_header));
        TestBackend.await(() -> "0.00".equals(total.getText().toString()));
        TestBackend.tap(root.findViewById(R.id.llAllCheck));
        TestBackend.await(() -> "786.00".equals(total.getText().toString()));
        TestBackend.tap(root.findViewById(R.id.llAllCheck));
        TestBackend.await(() -> "0.00".equals(total.getText().toString()));
    }

    @Test
    public void typedQuantityIsSentAsTheDifference() {
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addToCart(101, 2, 1011).toBlocking().single());
        openCart(3);
        EditText number = row(1).findViewById(R.id.et_number);
        // Robolectric does not move focus into the list row, so the row's own focus listener is
        // called as focus would: gained, the text typed, then lost.
        number.getOnFocusChangeListener().onFocusChange(number, true);
        number.setText("5");
        number.getOnFocusChangeListener().onFocusChange(number, false);
        TestBackend.await(() -> quantityOf(101) == 5);
    }

    @Test
    public void skuDialogSwitchesTheRowToTheChosenSku() {
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addToCart(101, 2, 1011).toBlocking().single());
        openCart(3);
        TestBackend.tap(row(1).findViewById(R.id.tv_type));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        LabelsView natures = dialog.findViewById(R.id.nature_labels);
        // The dialog loads its labels asynchronously. The second label is the SKU the test expects
        // to become 1012 once confirmed.
        TestBackend.await(() -> natures.getChildCount() == 2);
        TestBackend.tap(natures.getChildAt(1));
        TestBackend.tap(dialog.findViewById(R.id.tv_add_to_cart));
        TestBackend.await(() -> !dialog.isShowing());
        CarGoods.GoodsListBean item = TestBackend.api().getCartGoods().toBlocking().single().getData().get(0).getCarItemListDtos().get(0);
        assertEquals(1012, item.getProductSkuId());
        // The row's text refreshes after the backend change, so it is polled until it shows the
        // new label.
        TestBackend.await(() -> ((TextView) row(1).findViewById(R.id.tv_type)).getText().toString().endsWith("纸袋"));
    }

    @Test
    public void manageModeDeletesTheSelectedRows() {
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addToCart(101, 1, 1011).toBlocking().single());
        CarSupport.ok(TestBackend.api().addToCart(104, 1, 1041).toBlocking().single());
        View root = openCart(6);
        TextView manage = root.findViewById(R.id.tvManage);
        // Manage mode turns the confirm button into delete. Only the ticked row of 101 goes, the
        // list drops from 6 to 3 items, and 104 keeps its single unit.
        TestBackend.tap(manage);
        assertEquals("完成", manage.getText().toString());
        assertEquals("删除", ((TextView) root.findViewById(R.id.tvConfirm)).getText().toString());
        TestBackend.tap(row(1).findViewById(R.id.iv_select));
        TestBackend.tap(root.findViewById(R.id.tvConfirm));
        TestBackend.await(() -> quantityOf(101) == 0 && list.getAdapter().getItemCount() == 3);
        assertEquals(1, quantityOf(104));
    }

    @Test
    public void settleOpensConfirmOrderWithTheSelectedGoodsOnly() {
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addToCart(101, 2, 1011).toBlocking().single());
        CarSupport.ok(TestBackend.api().addToCart(104, 1, 1041).toBlocking().single());
        View root = openCart(6);
        // Position 4 is the row of 104, the only row ticked, so the intent must carry SKU 1041
        // alone.
        TestBackend.tap(row(4).findViewById(R.id.iv_select));
        TestBackend.tap(root.findViewById(R.id.tvConfirm));
        Intent next = CarSupport.nextStarted(main);
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        List<OrderProductList> groups = (List<OrderProductList>) next.getSerializableExtra("list");
        List<Integer> picked = new ArrayList<>();
        for (OrderProductList g : groups) {
            if (g.getOrderProductList() != null) {
                for (OrderProduct p : g.getOrderProductList()) {
                    picked.add(p.getProductSkuId());
                }
            }
        }
        assertEquals(Collections.singletonList(1041), picked);
        // The test expects the isMaxPrice extra to be true for this cart.
        assertTrue(next.getBooleanExtra("isMaxPrice", false));
    }

    @Test
    public void settlingWithNothingSelectedOnlyShowsItsMessage() {
        CarSupport.newUser();
        CarSupport.ok(TestBackend.api().addToCart(101, 1, 1011).toBlocking().single());
        View root = openCart(3);
        // With no row ticked, settle must only show the toast. nextStarted skips the componentless
        // permission intents, so null means nothing was opened.
        TestBackend.tap(root.findViewById(R.id.tvConfirm));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(CarSupport.nextStarted(main));
    }
}
