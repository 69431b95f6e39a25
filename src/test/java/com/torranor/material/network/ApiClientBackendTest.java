/*
 * Exercises ApiClient calls one area at a time and blocks on each Observable with
 * toBlocking().single(), so every assertion sees a finished response. Response codes are compared
 * as strings: "10000" for success and "401" for a token the backend no longer accepts. The
 * register helper sends a code, registers with it and stores user and token in PreferenceStore, so
 * every later call in a test carries that user's token. Codes the API sends are read back from the
 * MallBackend that TestBackend.attach returns.
 */
package com.torranor.material.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torranor.material.TestBackend;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.network.api.ApiClient;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.CreateOrder;
import com.torranor.material.network.bean.Natures;
import com.torranor.material.network.bean.OrderDetail;
import com.torranor.material.network.bean.OrderList;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import mall.backend.MallBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's real ApiClient (as the Dagger graph builds it) against the backend stand-in: one test per
 * area of the network layer, each on a user it registers itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientBackendTest {

    /**
     * The success code every response is checked against.
     */
    private static final String OK = "10000";
    /**
     * Shared by all tests; it only feeds freshPhone.
     */
    private static final Random RANDOM = new Random();

    private MallBackend backend;
    private ApiClient api;

    @Before
    public void setUp() {
        // Kept to read verification codes, which a user would receive by SMS.
        backend = TestBackend.attach();
        api = TestBackend.api();
    }

    @Test
    public void loginWithSmsCodeFromBackend() {
        String phone = freshPhone();
        register(phone);
        // The registration token is cleared, so the login below runs as a signed-out app would.
        PreferenceStore.setToken(RuntimeEnvironment.getApplication(), "");

        // Type "2" asks for a login code; register uses "1" for a registration code.
        assertEquals(OK, api.sendSmsCode(phone, "2").toBlocking().single().getCode());
        String code = backend.lastSmsCode(phone);
        assertNotNull(code);

        // A first argument of "0" logs in with the SMS code. The stale-token test uses "1" with a
        // password instead.
        UserData data = api.login("0", phone, code, null, null).toBlocking().single();
        assertEquals(data.getMessage(), OK, data.getCode());
        assertEquals(phone, data.getData().getPhone());
        assertNotNull(data.getData().getToken());
    }

    @Test
    public void cartRoundTrip() {
        register(freshPhone());
        // The first variant of product 101 supplies the sku id and the unit price used below.
        Natures sku = api.getProductNatures(101, null).toBlocking().single().getData().get(0);

        // Adds 2 of that variant, so the cart holds exactly one row.
        assertEquals(OK, api.addToCart(101, 2, sku.getId()).toBlocking().single().getCode());
        CarGoods.GoodsListBean row = onlyRow(api.getCartGoods().toBlocking().single());
        assertEquals(sku.getId(), row.getProductSkuId());
        assertEquals(2, row.getQuantity());

        // With these arguments the row goes from 2 to 3, as the next line checks.
        assertEquals(OK, api.updateCartItem(row.getId(), 1, 1, 0).toBlocking().single().getCode());
        assertEquals(3, onlyRow(api.getCartGoods().toBlocking().single()).getQuantity());
        // The cart total follows the quantity; for example, a price of 20 gives 60.
        assertEquals(sku.getPrice() * 3,
                api.getCartTotal().toBlocking().single().getData().getTotalCartAmount(), 0.001);

        // Removal takes a list of row ids; one id leaves the new user's cart empty.
        assertEquals(OK, api.removeFromCart(Collections.singletonList(row.getId())).toBlocking().single().getCode());
        assertTrue(api.getCartGoods().toBlocking().single().getData().isEmpty());
    }

    @Test
    public void orderFromCartToDetailAndCancel() {
        UserBean user = register(freshPhone());
        assertEquals(OK, api.addAddress("张三", "13900000000", 1, 330000, 330100, 330102, "文三路 1 号", "工地")
                .toBlocking().single().getCode());
        // The new user's only address is the first returned, and its id is used for pricing and
        // ordering.
        String addressId = api.getDefaultAddress().toBlocking().single().getData().get(0).getAddressId();
        Natures sku = api.getProductNatures(101, null).toBlocking().single().getData().get(0);
        assertEquals(OK, api.addToCart(101, 2, sku.getId()).toBlocking().single().getCode());
        // orderLines turns the cart rows into the order lines the pricing and order calls take.
        List<OrderProductList> products = TestBackend.orderLines(api.getCartGoods().toBlocking().single());

        CalculateOrder calc = api.calculateOrder("0", 0, "0", user.getId(), "", products, "0", addressId, "1", 1, 2, 2)
                .toBlocking().single();
        assertEquals(calc.getMessage(), OK, calc.getCode());
        // The goods total is price times 2; for example, a price of 20 gives 40 and, with freight,
        // 55 to pay.
        double goods = sku.getPrice() * 2;
        assertEquals(goods, calc.getData().getTotalAmount(), 0.001);
        // freight 15 inside province 330000 below 500
        assertEquals(goods + 15, calc.getData().getRealPayAmount(), 0.001);

        // The amount to pay is formatted the same way as the detail's payAmount is checked below,
        // so both compare as equal strings.
        String pay = NumberUtils.formatDoubleOrZero(calc.getData().getRealPayAmount());
        CreateOrder created = api.createOrder("0", 0, "15", user.getId(), "", products, pay, addressId, "1", 1, 2, 2, 0)
                .toBlocking().single();
        assertEquals(created.getMessage(), OK, created.getCode());
        String orderSn = created.getData().getOrderSn();
        // Placing the order empties the cart it came from.
        assertTrue(api.getCartGoods().toBlocking().single().getData().isEmpty());

        // The user is new, so the first unpaid order listed is the one just created.
        OrderList unpaid = api.getOrderList(1, "", 1, 10).toBlocking().single();
        assertEquals(orderSn, unpaid.getData().getList().get(0).getOrderSn());
        OrderDetail.DataBean detail = api.getOrderDetail(orderSn).toBlocking().single().getData();
        assertEquals(1, detail.getStatus());
        // surplusTime is a numeric string; an unpaid order has time left to pay.
        assertTrue(Integer.parseInt(detail.getSurplusTime()) > 0);
        assertEquals(pay, NumberUtils.formatStringDefault(detail.getPayAmount()));
        assertEquals("张三", detail.getMemberAddress().getName());

        // deleteOrder is the app's cancel ("取消订单")
        assertEquals(OK, api.deleteOrder(orderSn).toBlocking().single().getCode());
        // Once cancelled the order has status 6 and no time left to pay.
        OrderDetail.DataBean cancelled = api.getOrderDetail(orderSn).toBlocking().single().getData();
        assertEquals(6, cancelled.getStatus());
        assertEquals("0", cancelled.getSurplusTime());
    }

    @Test
    public void addressAddEditDelete() {
        register(freshPhone());
        assertEquals(OK, api.addAddress("李四", "13900000001", 1, 330000, 330100, 330106, "西湖路 2 号", "样板间")
                .toBlocking().single().getCode());
        Address.DataBean added = api.getDefaultAddress().toBlocking().single().getData().get(0);
        assertEquals("李四", added.getName());
        // regionCode holds the last of the three area codes passed.
        assertEquals(330106, added.getRegionCode());

        BaseBean edit = api.updateAddress(added.getAddressId(), "王五", "13900000002", 1, 320000, 320100, 320102,
                "中山路 3 号", "仓库").toBlocking().single();
        assertEquals(edit.getMessage(), OK, edit.getCode());
        Address.DataBean edited = api.getDefaultAddress().toBlocking().single().getData().get(0);
        // Editing keeps the address id and replaces name, area and detail.
        assertEquals(added.getAddressId(), edited.getAddressId());
        assertEquals("王五", edited.getName());
        assertEquals(320102, edited.getRegionCode());
        assertEquals("中山路 3 号", edited.getDetailAddress());

        assertEquals(OK, api.deleteAddress(added.getAddressId()).toBlocking().single().getCode());
        List<Address.DataBean> left = api.getDefaultAddress().toBlocking().single().getData();
        // After deletion the data may come back null or empty; both are accepted.
        assertTrue(left == null || left.isEmpty());
    }

    @Test
    public void staleTokenAnswers401() {
        String phone = freshPhone();
        register(phone);
        // The token just stored by register is still accepted.
        assertEquals(OK, api.getOrderCount().toBlocking().single().getCode());

        // the same user logs in on another device: the token this app holds goes stale
        assertEquals(OK, api.login("1", phone, "", phone, "abc12345").toBlocking().single().getCode());
        // From now on every call with the old token answers 401 instead of failing the Observable.
        assertEquals("401", api.getOrderCount().toBlocking().single().getCode());
        assertEquals("401", api.getDefaultAddress().toBlocking().single().getCode());

        // loginAs must store a new token for the app, since the next call succeeds again.
        UserBean again = TestBackend.loginAs(phone, "abc12345");
        assertEquals(OK, api.getOrderCount().toBlocking().single().getCode());
        // getAppConfig is the app's logout ("退出")
        assertEquals(OK, api.getAppConfig().toBlocking().single().getCode());
        // After getAppConfig the token is no longer accepted.
        assertEquals("401", api.getUserById(again.getId()).toBlocking().single().getCode());
    }

    // ---------------------------------------------------------------- helpers

    private static String freshPhone() {
        // Gives 137 followed by a number from 10000000 to 99999999; for example, nextInt returning
        // 0 gives 13710000000.
        return "137" + (10000000 + RANDOM.nextInt(90000000));
    }

    /** Registers a new user with a code the backend sent, and stores user and token as the app does. */
    private UserBean register(String phone) {
        assertEquals(OK, api.sendSmsCode(phone, "1").toBlocking().single().getCode());
        // Registers with password "abc12345", which the stale-token test logs in with later.
        UserData data = api.register("", "abc12345", phone, backend.lastSmsCode(phone), "", "android")
                .toBlocking().single();
        assertEquals(data.getMessage(), OK, data.getCode());
        // Stores user and token as the app does, so the following ApiClient calls carry this
        // token.
        PreferenceStore.setUser(RuntimeEnvironment.getApplication(), data.getData());
        PreferenceStore.setToken(RuntimeEnvironment.getApplication(), data.getData().getToken());
        return data.getData();
    }

    /**
     * Asserts a successful cart holding one group with one row, and returns that row.
     */
    private static CarGoods.GoodsListBean onlyRow(CarGoods cart) {
        assertEquals(OK, cart.getCode());
        assertEquals(1, cart.getData().size());
        assertEquals(1, cart.getData().get(0).getCarItemListDtos().size());
        return cart.getData().get(0).getCarItemListDtos().get(0);
    }
}
