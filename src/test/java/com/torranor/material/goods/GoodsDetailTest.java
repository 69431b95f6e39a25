/*
 * Robolectric tests of the product detail screen, using products 101, 103, 104 and 108 and a
 * member, a plain user or no user. Each test opens the screen on a product id and waits for
 * asynchronous loading: first a non-empty price and fee, then, where needed, the freight label.
 * Tests then check pictures, prices, natures, address and tabs. Others drive the cart, buy-now,
 * address popup, login and home paths, and read the cart or the started intent to confirm the
 * effect. slide reads an animation's vertical offset at a given time, and commentRows finds the
 * comment list among the pager's pages.
 */
package com.torranor.material.goods;

import static com.torranor.material.goods.GoodsTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torranor.material.R;
import com.torranor.material.TestBackend;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.goods.view.LabelsView;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Before
    public void setUp() {
        TestBackend.attach();
    }

    private static GoodsDetailActivity open(int productId) {
        // setup() leaves the screen resumed, but its data comes later, so every caller waits
        // before reading prices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("productId", productId);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    private static String text(GoodsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Waits until the detail is priced: the first nature of the first type is chosen by default. */
    private static void awaitPricedAndFreight(GoodsDetailActivity detail, String price) {
        awaitPriced(detail, price);
        // The freight label is filled after the price, so it is awaited separately.
        TestBackend.await(() -> text(detail, R.id.tv_freight).startsWith("运费"));
    }

    private static void awaitPriced(GoodsDetailActivity detail, String price) {
        // A non-empty fee is also required, so a price shown alone does not count as loaded.
        TestBackend.await(() -> text(detail, R.id.tv_current_price).equals(price) && text(detail, R.id.tv_service_fee).length() > 0);
    }

    @Test
    public void memberSeesPicturesPricesAndNaturesAndAddsTheChosenQuantityToTheCart() {
        TestBackend.loginAs("13800000001", "member123");
        // The baseline is read before opening, so the check below counts only this test's adds.
        int before = GoodsTestSupport.cartQuantity(1011);
        GoodsDetailActivity detail = open(101);
        // The member price is 29.00, below the 32.00 list price, and includes a 2.00 fee.
        awaitPricedAndFreight(detail, "¥29.00");
        assertEquals("海螺水泥 P.O42.5", text(detail, R.id.tv_goods_info));
        assertEquals("2", text(detail, R.id.tv_image_number));
        assertEquals("¥32.00", text(detail, R.id.tv_old_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_old_price).getVisibility());
        assertEquals("含服务费￥2.00", text(detail, R.id.tv_service_fee));
        LabelsView natures = detail.findViewById(R.id.fl_type_second);
        assertEquals(2, natures.getChildCount());
        assertEquals("袋装", ((TextView) natures.getChildAt(0)).getText().toString());
        assertEquals("浙江省杭州市西湖区文三路 100 号", text(detail, R.id.tv_address));

        // The plus button raises the quantity by one to 2, so the cart grows by 2.
        click(detail.findViewById(R.id.iv_add));
        click(detail.findViewById(R.id.tv_add_car));
        TestBackend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, GoodsTestSupport.cartQuantity(1011));

        // the quantity field, in the scrolled content, takes focus; a typed quantity counts once it lets go
        EditText number = detail.findViewById(R.id.et_goods_number);
        assertTrue(number.requestFocus());
        number.setText("5");
        number.clearFocus();
        // Clearing toasts means the wait below matches only the toast from this second add.
        ShadowToast.reset();
        TestBackend.tap(detail.findViewById(R.id.tv_add_car));
        TestBackend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // 2 added earlier plus 5 typed = 7.
        assertEquals(before + 7, GoodsTestSupport.cartQuantity(1011));
    }

    @Test
    public void plainUserSeesTheListPriceOnly() {
        TestBackend.loginAs("13800000002", "plain123");
        GoodsDetailActivity detail = open(103);
        awaitPriced(detail, "¥18.00");
        // its one picture makes a one-page banner
        assertEquals("1", text(detail, R.id.tv_image_number));
        assertNotNull(detail.findViewById(R.id.vp_ad));
        // A plain user sees neither the old price row nor a points rebate.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_old_price).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_rebate).getVisibility());
    }

    @Test
    public void memberSeesTheListPriceAndPointsForActivityGoods() {
        TestBackend.loginAs("13800000001", "member123");
        GoodsDetailActivity detail = open(104);
        awaitPriced(detail, "¥45.00");
        // On activity goods the member gets the list price, 45.00, and a points rebate, but no old
        // price.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_rebate).getVisibility());
        assertEquals("60.00积分", text(detail, R.id.tv_rebate));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_old_price).getVisibility());
    }

    @Test
    public void buyNowCarriesTheChosenNatureAndAddressToConfirmOrder() {
        TestBackend.loginAs("13800000001", "member123");
        GoodsDetailActivity detail = open(101);
        awaitPricedAndFreight(detail, "¥29.00");
        // The second nature label selects SKU 1012, which prices at 30.00.
        click(natureLabel(detail, 1));
        TestBackend.await(() -> text(detail, R.id.tv_current_price).equals("¥30.00"));
        click(detail.findViewById(R.id.tv_buy_now));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Buy-now from a member sends isMaxPrice false, one group whose first line is SKU 1012 ×
        // 1, and the detail's current address 2001.
        assertFalse(next.getBooleanExtra("isMaxPrice", true));
        @SuppressWarnings("unchecked")
        List<OrderProductList> groups = (List<OrderProductList>) next.getSerializableExtra("list");
        OrderProduct line = groups.get(0).getOrderProductList().get(0);
        assertEquals(1012, line.getProductSkuId());
        assertEquals(1, line.getQuantity());
        assertEquals("2001", ((Address.DataBean) next.getSerializableExtra("address")).getAddressId());
    }

    private static View natureLabel(GoodsDetailActivity detail, int index) {
        return ((LabelsView) detail.findViewById(R.id.fl_type_second)).getChildAt(index);
    }

    @Test
    public void anAddressOutsideTheDeliveryAreaPickedInThePopupBlocksTheCart() {
        TestBackend.loginAs("13800000001", "member123");
        GoodsDetailActivity detail = open(101);
        awaitPricedAndFreight(detail, "¥29.00");
        // read before the looper runs, which plays the animations out
        detail.findViewById(R.id.tv_add_address).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // the list slides up from below the screen, and back down when an address is picked
        View list = ((ViewGroup) popup.getContentView()).getChildAt(0);
        // At 0 ms the list sits a full height below its place (1); by 300 ms it is in place (0).
        assertEquals(1f, slide(list.getAnimation(), 0), 0.001f);
        assertEquals(0f, slide(list.getAnimation(), 300), 0.001f);
        RecyclerView rows = popup.getContentView().findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the second of the two addresses, the one outside the delivery area.
        RecyclerView.ViewHolder nanjing = TestBackend.row(rows, 1);
        nanjing.itemView.findViewById(R.id.ll_select).performClick();
        // After the pick the animation runs the other way: in place at 0 ms, a full height down by
        // 300 ms.
        assertEquals(0f, slide(list.getAnimation(), 0), 0.001f);
        assertEquals(1f, slide(list.getAnimation(), 300), 0.001f);
        // Idling the looper finishes the closing animation, so the pick reaches the detail and its
        // address and freight update.
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.await(() -> text(detail, R.id.tv_address).startsWith("江苏省") && detail.findViewById(R.id.tv_freight).getVisibility() == View.GONE);
        click(detail.findViewById(R.id.tv_add_car));
        // Freight is hidden for this address and adding to the cart is refused with a toast.
        assertEquals("该区域暂不支持配送", ShadowToast.getTextOfLatestToast());
    }

    /** How far down the animation has moved a view 100 px high at the time, in parts of its height. */
    private static float slide(Animation animation, long time) {
        // Uses a fresh Transformation so no earlier state enters the matrix read below.
        Transformation moved = new Transformation();
        // Sizing both the view and its parent at 100 makes relative translations resolve to pixels
        // of 100. For example, a full-height slide gives 100 px, which returns as 1.
        animation.initialize(100, 100, 100, 100);
        // Start time 0 makes time the elapsed milliseconds; this also resets the start time of the
        // view's own animation.
        animation.setStartTime(0);
        animation.getTransformation(time, moved);
        float[] values = new float[9];
        moved.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y] / 100;
    }

    @Test
    public void describeAndEvaluateTabsShowTheHtmlAndTheProductsComments() {
        GoodsDetailActivity detail = open(101);
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // No login is needed; the pager must both have an adapter and have built a page before the
        // description is read.
        TestBackend.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        TextView description = pager.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("普通硅酸盐水泥", description.getText().toString().trim());
        click(detail.findViewById(R.id.ll_evaluate));
        // The evaluate tab moves the pager to page 2, and the comment list for product 101 holds 2
        // rows.
        assertEquals(2, pager.getCurrentItem());
        TestBackend.await(() -> commentRows(pager) == 2);
    }

    @Test
    public void describeAndEvaluateTabsComeBackWhenTheScreenIsRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("productId", 101);
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        TestBackend.await(() -> ((ViewPager) screen.get().findViewById(R.id.view_pager)).getChildCount() > 0);
        click(screen.get().findViewById(R.id.ll_evaluate));
        // Recreating the activity while on the evaluate tab checks that the restored pages load
        // their content again.
        screen.recreate();
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        TestBackend.await(() -> commentRows(pager) == 2);
        pager.setCurrentItem(0);
        // After recreation the description page need not be child 0, so every child is searched
        // for the expected text.
        TestBackend.await(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView text = pager.getChildAt(i).findViewById(R.id.tv_content);
                if (text != null && "普通硅酸盐水泥".equals(text.getText().toString().trim())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The rows of the pager's comment list, 0 while it has none. */
    private static int commentRows(ViewPager pager) {
        // The first page holding a recycler_view with an adapter is taken as the comment list.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() != null) {
                return list.getAdapter().getItemCount();
            }
        }
        return 0;
    }

    @Test
    public void customerServiceOpensTheChatForTheUser() {
        UserBean user = TestBackend.loginAs("13800000001", "member123");
        // The permissions are granted before the screen opens so the service button can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsDetailActivity detail = open(101);
        click(detail.findViewById(R.id.iv_service));
        // The chat helper logs the user as "phone (id)", which ties the chat to the logged-in
        // member.
        assertTrue(ShadowLog.getLogsForTag("KfStartHelper").get(0).msg.contains(user.getPhone() + " (" + user.getId() + ")"));
    }

    @Test
    public void anonymousAddOpensLoginAndTheDetailUsesTheUserWhoLoggedIn() {
        GoodsDetailActivity detail = open(108);
        awaitPriced(detail, "¥12.00");
        // Declared here but set only after the login, so the baseline is taken under the user the
        // add below goes to.
        int before;
        click(detail.findViewById(R.id.tv_add_car));
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Adding with no user starts login with flag 3 instead of adding.
        assertEquals(3, login.getIntExtra("flag", 0));

        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The switch is clicked before the account and password fields are filled.
        click(loginScreen.findViewById(R.id.tvSwitch));
        ((TextView) loginScreen.findViewById(R.id.etAccount)).setText("plain");
        ((TextView) loginScreen.findViewById(R.id.etPassword)).setText("plain123");
        click(loginScreen.findViewById(R.id.tvLogin));
        // Login finishing is the signal that the detail can now add for the new user.
        TestBackend.await(loginScreen::isFinishing);
        before = GoodsTestSupport.cartQuantity(1081);

        click(detail.findViewById(R.id.tv_add_car));
        TestBackend.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, GoodsTestSupport.cartQuantity(1081));
    }

    @Test
    public void homeButtonReturnsToTheHomeTab() {
        TestBackend.loginAs("13800000001", "member123");
        // The main screen is built and set to the goods tab first, so the detail's home button has
        // a tab bar to change.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_goods));
        assertTrue(main.findViewById(R.id.ll_goods).isSelected());
        GoodsDetailActivity detail = open(101);
        click(detail.findViewById(R.id.ll_home));
        // The home button selects the home tab and leaves the cart tab unselected.
        assertTrue(main.findViewById(R.id.ll_home).isSelected());
        assertFalse(main.findViewById(R.id.ll_car).isSelected());
    }
}
