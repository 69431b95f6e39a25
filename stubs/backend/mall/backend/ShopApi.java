// A small stand-in for the app's backend, which can't be had here: cart, orders (freight, pricing with
// member price / coupon / points, create, list, detail, cancel, receipt, reorder, comment, account
// period, photo order) and payment (balance, or a WeChat/Alipay payInfo whose payment never arrives).
package mall.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mall.backend.MallBackend.Call;
import static mall.backend.MallBackend.USER;
import static mall.backend.Store.fail;
import static mall.backend.Store.money;
import static mall.backend.Store.round;

class ShopApi {
    // order status, as the app reads it: 1 unpaid, 2 paid/to ship, 3 partly shipped, 4 shipped, 5 received (done, to comment),
    // 6 cancelled; an account-period order goes through 2-5 with its period flags (the app's 7 is not used)
    // listOrders status: 0 all, 1 → 1, 2 → 2/3, 3 → 4, 4 → 5 not yet reviewed (other values: that exact status)
    // logisticsType: 1 delivery with freight, 2 freight paid on delivery, 3 self pick-up
    // pay channels: "2010" WeChat, "2011" Alipay, "2000" balance; the balance is always used first
    static final String WECHAT = "2010", ALIPAY = "2011", BALANCE = "2000";
    private final Store s;

    ShopApi(Store s) {
        this.s = s;
    }

    void register(MallBackend b) {
        b.route("addToCart", "productId,quantity,skuId", USER, this::addToCart);
        b.route("addMealToCart", "mealProductId,quantity,mealProductTypeId", USER, this::addMealToCart);
        b.route("updateCartQuantity", "id,operating,quantity,skuId", USER, this::updateCartQuantity);
        b.route("deleteCart", "cartIds", USER, c -> {
            JSONArray ids = c.body.getJSONArray("cartIds");
            if (ids == null || ids.isEmpty()) {
                throw fail(Store.EMPTY, "请选择要删除的商品");
            }
            List<JSONObject> entries = new ArrayList<>();
            for (Object id : ids) {
                entries.add(cartEntry(c.user(), Integer.parseInt(String.valueOf(id))));
            }
            s.cart.removeAll(entries);
            return null;
        });
        b.route("listCart", "", USER, c -> listCart(c.user()));
        b.route("getCartTotalAmount", "", USER, c -> {
            double total = 0;
            for (JSONObject e : Store.all(s.cart, "userId", c.user().get("id"))) {
                total += entryPrice(c.user(), e);
            }
            JSONObject r = new JSONObject();
            r.put("totalCartAmount", round(total));
            return r;
        });
        b.route("getFreight", "addressId", USER, c -> {
            JSONObject a = s.address(c.user(), c.need("addressId"));
            JSONObject r = new JSONObject(true);
            r.put("feightFee", freightRule(a).getDoubleValue("fee"));
            r.put("startAddress", s.seed.getJSONObject("freight").getString("startAddress"));
            return r;
        });
        String orderKeys = "couponAmount,couponId,freightAmount,memberId,message,cateProductDtos,payAmount,receiveAddressId,buyType";
        b.route("calculateOrder", orderKeys, USER, c -> calculation(quote(c)));
        b.route("createOrder", orderKeys, USER, this::createOrder);
        b.route("listOrders", "status,pageNum,pageSize,addressId", USER, this::listOrders);
        b.route("getOrderInfo", "orderSn", USER, c -> orderDetail(order(c)));
        b.route("getOrderNumber", "", USER, c -> {
            int[] n = new int[8];
            for (JSONObject o : Store.all(s.orders, "userId", c.user().get("id"))) {
                expire(o);
                if (o.getIntValue("status") != 5 || !reviewed(o)) {
                    n[o.getIntValue("status")]++;
                }
            }
            JSONObject r = new JSONObject(true);
            r.put("notPayOrder", n[1]);
            r.put("unShippedOrder", n[2] + n[3]);
            r.put("notReceivedOrder", n[4]);
            r.put("notEvaluateOrder", n[5]);
            return r;
        });
        b.route("cancelOrder", "orderSn", USER, c -> {
            JSONObject o = order(c);
            if (o.getIntValue("status") != 1) {
                throw fail(Store.BAD_STATE, "订单当前状态不能取消");
            }
            cancel(s, o);
            return null;
        });
        b.route("confirmReceipt", "orderSn", USER, c -> {
            JSONObject o = order(c);
            if (o.getIntValue("status") != 4) {
                throw fail(Store.BAD_STATE, "订单当前状态不能确认收货");
            }
            o.put("status", 5);
            return null;
        });
        b.route("reorder", "orderSn", USER, c -> {
            JSONObject o = order(c);
            Map<String, Integer> meals = new LinkedHashMap<>();
            for (Object io : o.getJSONArray("items")) {
                JSONObject it = (JSONObject) io;
                if (it.getString("mealProductId").isEmpty()) {
                    putGoods(c.user(), it.getIntValue("productId"), it.getIntValue("productSkuId"), it.getIntValue("quantity"));
                } else {
                    meals.put(it.getString("mealProductId") + "/" + it.getString("mealProductTypeId"), it.getIntValue("mealCount"));
                }
            }
            for (Map.Entry<String, Integer> m : meals.entrySet()) {
                String[] k = m.getKey().split("/");
                putMeal(c.user(), Integer.parseInt(k[0]), Integer.parseInt(k[1]), m.getValue());
            }
            c.extra.put("message", "商品已加入购物车");
            return null;
        });
        b.route("commentOrder", "orderSn,productId,skuId,comment,img1,img2,img3", USER, this::commentOrder);
        b.route("selectAccountPeriod", "orderSn", USER, c -> {
            JSONObject o = order(c);
            if (periodOpen(o) && o.getIntValue("status") == 2) {
                return null; // placed on the account period by createOrder: the app confirms it next
            }
            if (o.getIntValue("status") != 1) {
                throw fail(Store.BAD_STATE, "订单当前状态不能转为账期");
            }
            checkPeriod(c.user(), o.getDoubleValue("payAmount"));
            o.put("isUseAccountPeriod", 1);
            o.put("accountPeriodStatus", 0);
            o.put("status", 2);
            return null;
        });
        b.route("listPeriodOrders", "", USER, c -> {
            JSONObject u = c.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : periodOrders(u)) {
                JSONObject v = new JSONObject(true);
                v.put("createTime", Store.time(o.getLongValue("createTime")));
                v.put("orderSn", o.get("orderSn"));
                v.put("payAmount", money(o.getDoubleValue("payAmount")));
                list.add(v);
            }
            JSONObject r = Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
            double used = periodUsed(u);
            r.put("amount", money(u.getDoubleValue("periodLimit")));
            r.put("orderAmount", money(used));
            r.put("balance", money(u.getDoubleValue("periodLimit") - used));
            return r;
        });
        b.route("uploadOrderPhoto", "pic", USER, c -> {
            String url = s.saveFile(c.need("pic"));
            JSONObject p = new JSONObject(true);
            p.put("id", s.newId());
            p.put("userId", c.user().get("id"));
            p.put("pic", url);
            p.put("time", Store.time(System.currentTimeMillis()));
            s.photoOrders.add(p);
            System.out.println("[backend] photo order " + p.get("id") + " from user " + c.user().get("id") + ": " + url);
            return url;
        });
        b.route("selectPayChannel", "orderSn,payChannel", USER, this::pay);
        b.route("selectPayAccountPeriod", "orderSn,payChannel", USER, this::pay);
        b.route("getPayStatus", "payId", USER, this::payStatus);
        b.route("queryEffectTime", "orderSn", USER, c -> {
            JSONObject[] p = payable(c.user(), c.need("orderSn"));
            double due = due(p);
            boolean isOrder = p[0] != null;
            double deduction = isOrder ? Math.min(c.user().getDoubleValue("balance"), due) : 0;
            JSONObject r = new JSONObject(true);
            r.put("second", isOrder ? surplusTime(p[0]) : "0");
            r.put("deductionAccountBalance", round(deduction));
            r.put("surplusAmount", round(due - deduction));
            return r;
        });
    }

    // ---------------------------------------------------------------- cart

    /** The user's cart entry by its id or, for a package, by the id of one of its rows. */
    private JSONObject cartEntry(JSONObject u, int id) {
        for (JSONObject e : Store.all(s.cart, "userId", u.get("id"))) {
            if (e.getIntValue("id") == id || e.containsKey("rowIds") && e.getJSONArray("rowIds").contains(id)) {
                return e;
            }
        }
        throw fail(Store.NOT_FOUND, "购物车中没有该商品");
    }

    private JSONObject[] goodsSku(int productId, int skuId) {
        JSONObject g = s.goods(productId);
        if (g == null) {
            throw fail(Store.NOT_FOUND, "商品不存在");
        }
        JSONObject sku = s.sku(g, skuId);
        if (sku == null) {
            throw fail(Store.NOT_FOUND, "商品规格不存在");
        }
        return new JSONObject[]{g, sku};
    }

    private JSONObject[] pkgType(int mealId, int typeId) {
        JSONObject p = s.pkg(mealId);
        JSONObject t = s.pkgType(p, typeId);
        if (t == null) {
            throw fail(Store.NOT_FOUND, "套餐不存在");
        }
        return new JSONObject[]{p, t};
    }

    private static int positive(Call c, String key) {
        int q = c.needInt(key);
        if (q < 1) {
            throw fail("400", "数量必须大于0");
        }
        return q;
    }

    private Object addToCart(Call c) {
        JSONObject[] gs = goodsSku(c.needInt("productId"), c.needInt("skuId"));
        putGoods(c.user(), gs[0].getIntValue("id"), gs[1].getIntValue("id"), positive(c, "quantity"));
        return null;
    }

    private void putGoods(JSONObject u, int productId, int skuId, int quantity) {
        JSONObject sku = goodsSku(productId, skuId)[1];
        JSONObject e = null;
        for (JSONObject x : Store.all(s.cart, "userId", u.get("id"))) {
            if (x.getIntValue("skuId") == skuId) {
                e = x;
            }
        }
        int total = quantity + (e == null ? 0 : e.getIntValue("quantity"));
        if (total > sku.getIntValue("stock")) {
            throw fail(Store.NO_STOCK, "库存不足");
        }
        if (e == null) {
            e = new JSONObject(true);
            e.put("id", s.newId());
            e.put("userId", u.get("id"));
            e.put("productId", productId);
            e.put("skuId", skuId);
            s.cart.add(e);
        }
        e.put("quantity", total);
    }

    private Object addMealToCart(Call c) {
        int typeId = c.needInt("mealProductTypeId");
        JSONObject p = s.pkg(c.needInt("mealProductId"));
        // The package list's cart button picks no type and sends 0: that adds the package's first type.
        if (typeId == 0 && p != null && !p.getJSONArray("types").isEmpty()) {
            typeId = p.getJSONArray("types").getJSONObject(0).getIntValue("id");
        }
        JSONObject[] pt = pkgType(c.needInt("mealProductId"), typeId);
        putMeal(c.user(), pt[0].getIntValue("id"), pt[1].getIntValue("id"), positive(c, "quantity"));
        return null;
    }

    private void putMeal(JSONObject u, int mealId, int typeId, int quantity) {
        JSONObject t = pkgType(mealId, typeId)[1];
        for (JSONObject x : Store.all(s.cart, "userId", u.get("id"))) {
            if (x.getIntValue("mealProductId") == mealId && x.getIntValue("mealProductTypeId") == typeId) {
                x.put("quantity", x.getIntValue("quantity") + quantity);
                return;
            }
        }
        JSONObject e = new JSONObject(true);
        e.put("id", s.newId());
        e.put("userId", u.get("id"));
        e.put("mealProductId", mealId);
        e.put("mealProductTypeId", typeId);
        e.put("quantity", quantity);
        // CarFragment keys its selection by row id, so each row of the package has an id of its own
        JSONArray rowIds = new JSONArray();
        for (int i = 0; i < t.getJSONArray("items").size(); i++) {
            rowIds.add(s.newId());
        }
        e.put("rowIds", rowIds);
        s.cart.add(e);
    }

    private Object updateCartQuantity(Call c) {
        JSONObject e = cartEntry(c.user(), c.needInt("id"));
        int op = c.needInt("operating");
        int delta = c.integer("quantity", 1);
        if ((op != 1 && op != 2) || delta < 0) {
            throw fail("400", "operating 只能是 1(加) 或 2(减)");
        }
        int q = e.getIntValue("quantity") + (op == 1 ? delta : -delta);
        if (q < 1) {
            throw fail(Store.BAD_STATE, "数量不能少于1");
        }
        if (e.containsKey("skuId")) {
            int skuId = c.integer("skuId", 0);
            JSONObject sku = goodsSku(e.getIntValue("productId"), skuId > 0 ? skuId : e.getIntValue("skuId"))[1];
            if (q > sku.getIntValue("stock")) {
                throw fail(Store.NO_STOCK, "库存不足");
            }
            e.put("skuId", sku.getIntValue("id"));
        }
        e.put("quantity", q);
        return null;
    }

    private double entryPrice(JSONObject u, JSONObject e) {
        boolean member = Store.isMember(u);
        if (e.containsKey("skuId")) {
            JSONObject[] gs = goodsSku(e.getIntValue("productId"), e.getIntValue("skuId"));
            return unitPrice(member, gs[0], gs[1]) * e.getIntValue("quantity");
        }
        JSONObject t = pkgType(e.getIntValue("mealProductId"), e.getIntValue("mealProductTypeId"))[1];
        return t.getDoubleValue("price") * e.getIntValue("quantity");
    }

    /**
     * A unit as the app prices it, service fee included: members pay the promotion price, except on
     * activity goods (activity 1), which they buy at the list price for points.
     */
    private static double unitPrice(boolean member, JSONObject g, JSONObject sku) {
        return sku.getDoubleValue(member && g.getIntValue("activity") != 1 ? "promotionPrice" : "price");
    }

    private JSONArray listCart(JSONObject u) {
        boolean member = Store.isMember(u);
        Map<Integer, JSONObject> byCategory = new LinkedHashMap<>();
        JSONArray meals = new JSONArray();
        for (JSONObject e : Store.all(s.cart, "userId", u.get("id"))) {
            if (e.containsKey("skuId")) {
                JSONObject[] gs = goodsSku(e.getIntValue("productId"), e.getIntValue("skuId"));
                JSONObject first = s.category(gs[0].getIntValue("categoryId"))[0];
                JSONObject group = byCategory.get(first.getIntValue("id"));
                if (group == null) {
                    group = cartGroup(first.getIntValue("id"), first.getString("name"), "0", "0");
                    byCategory.put(first.getIntValue("id"), group);
                }
                group.getJSONArray("carItemListDtos").add(cartItem(e.getIntValue("id"), gs[0], gs[1], "", e.getIntValue("quantity"),
                        gs[1].getDoubleValue(member ? "promotionPrice" : "price")));
            } else {
                JSONObject[] pt = pkgType(e.getIntValue("mealProductId"), e.getIntValue("mealProductTypeId"));
                JSONObject group = cartGroup(0, pt[0].getString("mealName"), pt[0].getString("id"), pt[1].getString("id"));
                double share = pt[1].getDoubleValue("price") / s.typeListPrice(pt[1]);
                JSONArray items = pt[1].getJSONArray("items");
                for (int i = 0; i < items.size(); i++) {
                    JSONObject it = items.getJSONObject(i);
                    JSONObject[] gs = s.skuAnywhere(it.getIntValue("skuId"));
                    group.getJSONArray("carItemListDtos").add(cartItem(e.getJSONArray("rowIds").getIntValue(i), gs[0], gs[1], pt[1].getString("name"),
                            it.getIntValue("number") * e.getIntValue("quantity"), round(gs[1].getDoubleValue("price") * share)));
                }
                meals.add(group);
            }
        }
        JSONArray out = new JSONArray();
        out.addAll(byCategory.values());
        out.addAll(meals);
        return out;
    }

    private static JSONObject cartGroup(int firstId, String firstName, String mealId, String typeId) {
        JSONObject g = new JSONObject(true);
        g.put("firstClassifyId", firstId);
        g.put("firstClassifyName", firstName);
        g.put("mealProductId", mealId);
        g.put("mealProductTypeId", typeId);
        g.put("isOpen", 0);
        g.put("isSelectSection", 0);
        g.put("carItemListDtos", new JSONArray());
        return g;
    }

    private static JSONObject cartItem(int id, JSONObject g, JSONObject sku, String packageName, int quantity, double current) {
        JSONObject v = new JSONObject(true);
        v.put("id", id);
        v.put("productId", g.get("id"));
        v.put("productSkuId", sku.get("id"));
        v.put("productName", g.get("name"));
        v.put("productPic", sku.getString("pic") == null ? g.get("pic") : sku.get("pic"));
        v.put("packageName", packageName);
        v.put("nature", sku.get("nature"));
        v.put("quantity", quantity);
        v.put("currentPrice", current);
        v.put("originalPrice", sku.get("price"));
        v.put("serviceFee", sku.get("serviceFee"));
        v.put("activity", g.get("activity"));
        v.put("isSelectPosition", 0);
        return v;
    }

    // ---------------------------------------------------------------- pricing

    /** The seed's freight rule for the address's province; refused where there is none. */
    private JSONObject freightRule(JSONObject a) {
        JSONObject rule = s.seed.getJSONObject("freight").getJSONObject("provinces").getJSONObject(a.getString("provCode"));
        if (rule == null) {
            throw fail(Store.NO_DELIVERY, "该区域不支持配送");
        }
        return rule;
    }

    /**
     * Prices the posted cateProductDtos for the caller: goods as unitPrice, freight by delivery type
     * and address, the chosen (or else the best) coupon when isUseCouponS is 1, points (10 = 1 yuan, the
     * rate ConfirmOrderActivity shows) when isUseCoupon is 1.
     */
    private JSONObject quote(Call c) {
        JSONObject u = c.user();
        if (c.needInt("memberId") != u.getIntValue("id")) {
            throw fail(Store.NO_USER, "用户信息异常");
        }
        boolean member = Store.isMember(u);
        JSONArray items = new JSONArray();
        List<Integer> cartIds = new ArrayList<>();
        Map<Integer, Integer> stock = new HashMap<>();
        Map<String, List<JSONObject>> meals = new LinkedHashMap<>();
        double total = 0, activity = 0;
        JSONArray groups = c.body.getJSONArray("cateProductDtos");
        for (Object go : groups == null ? new JSONArray() : groups) {
            JSONArray products = ((JSONObject) go).getJSONArray("orderProductList");
            for (Object po : products == null ? new JSONArray() : products) {
                JSONObject p = (JSONObject) po;
                if (p.getIntValue("cartId") > 0) {
                    int entryId = cartEntry(u, p.getIntValue("cartId")).getIntValue("id");
                    if (!cartIds.contains(entryId)) {
                        cartIds.add(entryId);
                    }
                }
                String meal = p.getString("mealProductId");
                if (meal != null && !meal.isEmpty() && !"0".equals(meal)) {
                    meals.computeIfAbsent(meal + "/" + p.getString("mealProductTypeId"), k -> new ArrayList<>()).add(p);
                    continue;
                }
                int q = p.getIntValue("quantity");
                if (q < 1) {
                    throw fail("400", "数量必须大于0");
                }
                JSONObject[] gs = goodsSku(p.getIntValue("productId"), p.getIntValue("productSkuId"));
                double unit = unitPrice(member, gs[0], gs[1]);
                total += gs[1].getDoubleValue("price") * q;
                activity += (gs[1].getDoubleValue("price") - unit) * q;
                stock.merge(gs[1].getIntValue("id"), q, Integer::sum);
                items.add(orderItem(gs[0], gs[1], q, unit, null, null, 0));
            }
        }
        for (Map.Entry<String, List<JSONObject>> m : meals.entrySet()) {
            String[] k = m.getKey().split("/");
            JSONObject[] pt;
            try {
                pt = pkgType(Integer.parseInt(k[0]), Integer.parseInt(k[1]));
            } catch (NumberFormatException e) {
                throw fail(Store.NOT_FOUND, "套餐不存在");
            }
            JSONArray typeItems = pt[1].getJSONArray("items");
            JSONObject firstItem = typeItems.getJSONObject(0);
            int count = 0;
            for (JSONObject p : m.getValue()) {
                if (p.getIntValue("productSkuId") == firstItem.getIntValue("skuId")) {
                    count = p.getIntValue("quantity") / firstItem.getIntValue("number");
                }
            }
            if (count < 1 || m.getValue().size() != typeItems.size()) {
                throw fail(Store.REFUSED, "套餐内容不完整");
            }
            double share = pt[1].getDoubleValue("price") / s.typeListPrice(pt[1]);
            for (Object io : typeItems) {
                JSONObject it = (JSONObject) io;
                int q = it.getIntValue("number") * count;
                boolean posted = false;
                for (JSONObject p : m.getValue()) {
                    posted |= p.getIntValue("productSkuId") == it.getIntValue("skuId") && p.getIntValue("quantity") == q;
                }
                if (!posted) {
                    throw fail(Store.REFUSED, "套餐内容不符");
                }
                JSONObject[] gs = s.skuAnywhere(it.getIntValue("skuId"));
                stock.merge(gs[1].getIntValue("id"), q, Integer::sum);
                items.add(orderItem(gs[0], gs[1], q, round(gs[1].getDoubleValue("price") * share), pt[0], pt[1], count));
            }
            total += pt[1].getDoubleValue("price") * count;
        }
        if (items.isEmpty()) {
            throw fail(Store.EMPTY, "请选择要购买的商品");
        }
        for (Map.Entry<Integer, Integer> e : stock.entrySet()) {
            if (s.skuAnywhere(e.getKey())[1].getIntValue("stock") < e.getValue()) {
                throw fail(Store.NO_STOCK, "库存不足");
            }
        }
        int logistics = c.integer("logisticsType", 1);
        // -1: none chosen yet (the order screen's first calculation); priced without freight
        if (logistics != -1 && (logistics < 1 || logistics > 3)) {
            throw fail("400", "配送方式不正确");
        }
        String addressId = c.str("receiveAddressId");
        JSONObject a = null;
        if (logistics != 3 || (addressId != null && !addressId.isEmpty() && !"null".equals(addressId))) {
            a = s.address(u, addressId);
        }
        double goodsAmount = total - activity;
        double freight = 0;
        int freightStatus = 0;
        if (logistics == 1) {
            JSONObject rule = freightRule(a);
            if (goodsAmount < rule.getDoubleValue("freeOver")) {
                freight = rule.getDoubleValue("fee");
                freightStatus = 1;
            }
        }
        JSONArray usable = new JSONArray();
        JSONObject coupon = null;
        for (JSONObject cp : Store.all(s.coupons, "userId", u.get("id"))) {
            if (cp.getIntValue("status") == 1 && cp.getDoubleValue("requirAmount") <= goodsAmount) {
                usable.add(AccountApi.couponView(cp));
                if (coupon == null || cp.getDoubleValue("couponAmount") > coupon.getDoubleValue("couponAmount")) {
                    coupon = cp;
                }
            }
        }
        // largest first: with none picked, ConfirmOrderActivity shows and sends the first listed, the one applied here
        usable.sort((x, y) -> Double.compare(((JSONObject) y).getDoubleValue("couponAmount"), ((JSONObject) x).getDoubleValue("couponAmount")));
        if (c.integer("isUseCouponS", 2) != 1) {
            coupon = null;
        } else if (c.integer("couponId", 0) > 0) {
            coupon = Store.find(s.coupons, "id", c.integer("couponId", 0));
            if (coupon == null || coupon.getIntValue("userId") != u.getIntValue("id") || coupon.getIntValue("status") != 1
                    || coupon.getDoubleValue("requirAmount") > goodsAmount) {
                throw fail(Store.REFUSED, "优惠券不可用");
            }
        }
        double couponAmount = coupon == null ? 0 : Math.min(coupon.getDoubleValue("couponAmount"), goodsAmount);
        double integralAmount = 0;
        if (c.integer("isUseCoupon", 2) == 1) {
            integralAmount = Math.min(u.getIntValue("integral") / 10.0, Math.floor(goodsAmount - couponAmount));
        }
        JSONObject q = new JSONObject(true);
        q.put("items", items);
        q.put("cartIds", cartIds);
        q.put("stock", stock);
        q.put("address", a);
        q.put("totalAmount", round(total));
        q.put("activityAmount", round(activity));
        q.put("freightAmount", round(freight));
        q.put("freightStatus", freightStatus);
        q.put("coupon", coupon);
        q.put("couponAmount", round(couponAmount));
        q.put("integralAmount", round(integralAmount));
        q.put("integralPoints", (int) Math.round(integralAmount * 10));
        double pay = round(goodsAmount - couponAmount - integralAmount + freight);
        q.put("payAmount", pay);
        q.put("earned", member ? (int) Math.floor(pay - freight) : 0);
        q.put("usableCoupons", usable);
        return q;
    }

    private static JSONObject calculation(JSONObject q) {
        JSONObject r = new JSONObject(true);
        r.put("status", q.get("freightStatus"));
        r.put("totalAmount", q.get("totalAmount"));
        r.put("integral", q.get("earned"));
        r.put("activityAmount", q.get("activityAmount"));
        r.put("backCashAmount", 0);
        r.put("useCashCoupon", q.get("couponAmount"));
        r.put("useCashIntegral", q.get("integralAmount"));
        r.put("realPayAmount", q.get("payAmount"));
        r.put("letcCoupons", q.get("usableCoupons"));
        return r;
    }

    private JSONObject orderItem(JSONObject g, JSONObject sku, int q, double unit, JSONObject pkg, JSONObject type, int mealCount) {
        JSONObject first = s.category(g.getIntValue("categoryId"))[0];
        JSONObject it = new JSONObject(true);
        it.put("cashCoupon", 0);
        it.put("mealProductId", pkg == null ? "" : pkg.getString("id"));
        it.put("mealProductTypeId", type == null ? "0" : type.getString("id"));
        it.put("mealProductName", pkg == null ? "" : pkg.getString("mealName") + " " + type.getString("name"));
        it.put("mealCount", mealCount);
        it.put("nature", sku.get("nature"));
        it.put("price", sku.get("price"));
        it.put("productId", g.get("id"));
        it.put("productImg", sku.getString("pic") == null ? g.get("pic") : sku.get("pic"));
        it.put("productName", g.get("name"));
        it.put("productSkuId", sku.get("id"));
        it.put("promotionPrice", sku.get("promotionPrice"));
        it.put("quantity", q);
        it.put("serviceFee", sku.get("serviceFee"));
        it.put("sp", sku.get("sp1"));
        it.put("transactionPrice", unit);
        it.put("firstClassifyId", first.get("id"));
        it.put("firstClassifyName", first.get("name"));
        it.put("icon", first.get("icon"));
        it.put("commented", false);
        return it;
    }

    // ---------------------------------------------------------------- orders

    private Object createOrder(Call c) {
        JSONObject u = c.user();
        JSONObject q = quote(c);
        double pay = q.getDoubleValue("payAmount");
        String posted = c.str("payAmount");
        try {
            if (posted != null && Math.abs(Double.parseDouble(posted) - pay) > 0.01) {
                throw fail(Store.REFUSED, "订单金额已变化，请重新确认订单");
            }
        } catch (NumberFormatException ignored) {
            // not a number: the server's own amount stands
        }
        boolean period = c.integer("isUseAccountPeriod", 0) == 1;
        if (period) {
            checkPeriod(u, pay);
        }
        JSONObject o = new JSONObject(true);
        o.put("orderSn", s.newSn("SO"));
        o.put("userId", u.get("id"));
        o.put("createTime", System.currentTimeMillis());
        o.put("status", period || pay <= 0 ? 2 : 1);
        o.put("isUseAccountPeriod", period ? 1 : 0);
        o.put("accountPeriodStatus", 0);
        JSONObject a = q.getJSONObject("address");
        o.put("addressId", a == null ? null : a.get("addressId"));
        o.put("address", a == null ? null : AccountApi.addressView(a));
        for (String k : new String[]{"freightAmount", "couponAmount", "integralPoints", "payAmount", "items"}) {
            o.put(k, q.get(k));
        }
        o.put("integral", q.get("earned"));
        JSONObject coupon = q.getJSONObject("coupon");
        o.put("couponId", coupon == null ? 0 : coupon.getIntValue("id"));
        if (coupon != null) {
            coupon.put("status", 2);
        }
        if (q.getIntValue("integralPoints") > 0) {
            s.addIntegral(u, -q.getIntValue("integralPoints"), "订单抵扣 " + o.getString("orderSn"));
        }
        @SuppressWarnings("unchecked")
        Map<Integer, Integer> stock = (Map<Integer, Integer>) q.get("stock");
        for (Map.Entry<Integer, Integer> e : stock.entrySet()) {
            JSONObject[] gs = s.skuAnywhere(e.getKey());
            gs[1].put("stock", gs[1].getIntValue("stock") - e.getValue());
            gs[0].put("sale", gs[0].getIntValue("sale") + e.getValue());
        }
        removeFromCart(u, q);
        s.orders.add(o);
        if (!period && pay <= 0) {
            paid(s, o);
        }
        JSONObject r = new JSONObject();
        r.put("orderSn", o.get("orderSn"));
        return r;
    }

    /** The posted cart rows, or where none were named the cart rows holding the ordered goods/meals. */
    private void removeFromCart(JSONObject u, JSONObject q) {
        List<Object> gone = new ArrayList<>();
        for (Object id : q.getJSONArray("cartIds")) {
            gone.add(Store.find(s.cart, "id", id));
        }
        if (gone.isEmpty()) {
            for (Object io : q.getJSONArray("items")) {
                JSONObject it = (JSONObject) io;
                for (JSONObject e : Store.all(s.cart, "userId", u.get("id"))) {
                    if (it.getString("mealProductId").isEmpty() ? e.getIntValue("skuId") == it.getIntValue("productSkuId")
                            : e.getString("mealProductId") != null && e.getString("mealProductId").equals(it.getString("mealProductId"))
                            && e.getString("mealProductTypeId").equals(it.getString("mealProductTypeId"))) {
                        gone.add(e);
                    }
                }
            }
        }
        s.cart.removeAll(gone);
    }

    private void checkPeriod(JSONObject u, double amount) {
        if (u.getIntValue("periodType") != 1) {
            throw fail(Store.REFUSED, "未开通账期");
        }
        if (periodUsed(u) + amount > u.getDoubleValue("periodLimit") + 0.001) {
            throw fail(Store.NO_MONEY, "账期额度不足");
        }
    }

    private List<JSONObject> periodOrders(JSONObject u) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : Store.all(s.orders, "userId", u.get("id"))) {
            if (periodOpen(o)) {
                r.add(o);
            }
        }
        return r;
    }

    /** Placed on the account period and neither settled nor cancelled. */
    private static boolean periodOpen(JSONObject o) {
        return o.getIntValue("isUseAccountPeriod") == 1 && o.getIntValue("accountPeriodStatus") == 0 && o.getIntValue("status") != 6;
    }

    /** Still takes a payment: unpaid, or an open account-period order. */
    private static boolean open(JSONObject o) {
        return o.getIntValue("status") == 1 || periodOpen(o);
    }

    private double periodUsed(JSONObject u) {
        double sum = 0;
        for (JSONObject o : periodOrders(u)) {
            sum += o.getDoubleValue("payAmount");
        }
        return sum;
    }

    private JSONObject order(Call c) {
        JSONObject o = s.order(c.need("orderSn"));
        if (o == null || o.getIntValue("userId") != c.user().getIntValue("id")) {
            throw fail(Store.NOT_FOUND, "订单不存在");
        }
        expire(o);
        return o;
    }

    private long timeoutMillis() {
        return (long) (s.seed.getDoubleValue("payTimeoutMinutes") * 60000);
    }

    /** An unpaid order past its pay time is cancelled. */
    private void expire(JSONObject o) {
        if (o.getIntValue("status") == 1 && System.currentTimeMillis() > o.getLongValue("createTime") + timeoutMillis()) {
            cancel(s, o);
        }
    }

    /** Seconds the app counts down: to an unpaid order's pay deadline, or to an open account period's due date (negative when overdue). */
    private String surplusTime(JSONObject o) {
        if (periodOpen(o)) {
            long due = o.getLongValue("createTime") + s.seed.getLongValue("accountPeriodDays") * 86400000L;
            return String.valueOf((due - System.currentTimeMillis()) / 1000);
        }
        if (o.getIntValue("status") != 1) {
            return "0";
        }
        return String.valueOf(Math.max(0, (o.getLongValue("createTime") + timeoutMillis() - System.currentTimeMillis()) / 1000));
    }

    /** Cancels: stock, sales, coupon and points go back; pending payments fail. */
    static void cancel(Store s, JSONObject o) {
        o.put("status", 6);
        for (Object io : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) io;
            JSONObject[] gs = s.skuAnywhere(it.getIntValue("productSkuId"));
            gs[1].put("stock", gs[1].getIntValue("stock") + it.getIntValue("quantity"));
            gs[0].put("sale", Math.max(0, gs[0].getIntValue("sale") - it.getIntValue("quantity")));
        }
        JSONObject coupon = Store.find(s.coupons, "id", o.get("couponId"));
        if (coupon != null) {
            coupon.put("status", 1);
        }
        JSONObject u = s.user(o.getIntValue("userId"));
        s.addIntegral(u, o.getIntValue("integralPoints"), "订单取消退还 " + o.getString("orderSn"));
        for (JSONObject p : Store.all(s.payments, "orderSn", o.get("orderSn"))) {
            if (p.getIntValue("status") == 0) {
                p.put("status", 2);
            }
        }
    }

    private Object listOrders(Call c) {
        int tab = c.integer("status", 0);
        String addressId = c.str("addressId");
        List<JSONObject> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JSONObject o = s.orders.getJSONObject(i);
            if (o.getIntValue("userId") != c.user().getIntValue("id")) {
                continue;
            }
            expire(o);
            int st = o.getIntValue("status");
            boolean match = tab == 0 || (tab == 2 ? st == 2 || st == 3 : tab == 3 ? st == 4 : tab == 4 ? st == 5 && !reviewed(o) : st == tab);
            if (match && (addressId == null || addressId.isEmpty() || addressId.equals(o.getString("addressId")))) {
                JSONObject v = orderHead(o);
                v.put("orderSn", o.get("orderSn"));
                v.put("orderItemList", itemViews(o.getJSONArray("items")));
                list.add(v);
            }
        }
        return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
    }

    /** Whether every goods and package of the order has been reviewed: it then leaves 待评价. */
    private static boolean reviewed(JSONObject o) {
        for (Object io : o.getJSONArray("items")) {
            if (!((JSONObject) io).getBooleanValue("commented")) {
                return false;
            }
        }
        return true;
    }

    private JSONObject orderHead(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.put("status", o.get("status"));
        v.put("createTime", Store.time(o.getLongValue("createTime")));
        v.put("payAmount", money(o.getDoubleValue("payAmount")));
        v.put("freightAmount", money(o.getDoubleValue("freightAmount")));
        v.put("surplusTime", surplusTime(o));
        // the app reads accountPeriodStatus as "placed on the account period" and isUseAccountPeriod
        // as "the account period is paid": here they are isUseAccountPeriod and accountPeriodStatus
        v.put("accountPeriodStatus", o.get("isUseAccountPeriod"));
        v.put("isUseAccountPeriod", o.get("accountPeriodStatus"));
        return v;
    }

    private static JSONArray itemViews(JSONArray items) {
        JSONArray out = new JSONArray();
        for (Object io : items) {
            out.add(itemView((JSONObject) io));
        }
        return out;
    }

    private static JSONObject itemView(JSONObject it) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"cashCoupon", "mealProductId", "mealProductName", "nature", "price", "productId", "productImg",
                "productName", "productSkuId", "promotionPrice", "quantity", "serviceFee", "sp", "transactionPrice"}) {
            v.put(k, it.get(k));
        }
        return v;
    }

    private JSONObject orderDetail(JSONObject o) {
        JSONObject v = orderHead(o);
        v.put("couponAmount", money(o.getDoubleValue("couponAmount")));
        v.put("integral", o.get("integral"));
        v.put("useIntegral", String.valueOf(o.getIntValue("integralPoints")));
        v.put("memberAddress", o.get("address"));
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Object io : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) io;
            boolean meal = !it.getString("mealProductId").isEmpty();
            String key = meal ? "m" + it.getString("mealProductId") + "/" + it.getString("mealProductTypeId") : "c" + it.getString("firstClassifyId");
            JSONObject g = groups.get(key);
            if (g == null) {
                g = new JSONObject(true);
                g.put("firstClassifyName", meal ? it.get("mealProductName") : it.get("firstClassifyName"));
                g.put("icon", it.get("icon"));
                g.put("mealProductId", it.get("mealProductId"));
                g.put("isOpen", 0);
                g.put("orderItemList", new JSONArray());
                groups.put(key, g);
            }
            g.getJSONArray("orderItemList").add(itemView(it));
        }
        v.put("orderInfoVos", new ArrayList<>(groups.values()));
        return v;
    }

    private Object commentOrder(Call c) {
        JSONObject o = order(c);
        if (o.getIntValue("status") != 5) {
            throw fail(Store.BAD_STATE, "订单当前状态不能评价");
        }
        String text = c.need("comment");
        int productId = c.integer("productId", 0);
        int skuId = c.integer("skuId", 0);
        String mealId = c.str("mealProductTypeId"); // CommentActivity sends the entry's mealProductId under this name
        List<JSONObject> hit = new ArrayList<>();
        for (Object io : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) io;
            String itemMeal = it.getString("mealProductId");
            if (itemMeal.isEmpty() ? it.getIntValue("productId") == productId && (skuId == 0 || it.getIntValue("productSkuId") == skuId)
                    : itemMeal.equals(mealId)) {
                hit.add(it);
            }
        }
        if (hit.isEmpty()) {
            throw fail(Store.NOT_FOUND, "订单中没有该商品");
        }
        if (hit.get(0).getBooleanValue("commented")) {
            throw fail(Store.BAD_STATE, "该商品已评价");
        }
        JSONObject cm = new JSONObject(true);
        boolean meal = !hit.get(0).getString("mealProductId").isEmpty();
        cm.put(meal ? "mealProductId" : "productId", meal ? hit.get(0).getIntValue("mealProductId") : productId);
        cm.put("userId", c.user().get("id"));
        cm.put("comment", text);
        for (String k : new String[]{"img1", "img2", "img3"}) {
            cm.put(k, c.str(k));
        }
        cm.put("time", Store.time(System.currentTimeMillis()));
        s.comments.add(cm);
        for (JSONObject it : hit) {
            it.put("commented", true);
        }
        return null;
    }

    // ---------------------------------------------------------------- pay

    /** {order, null} or {null, recharge} of the caller by number. */
    private JSONObject[] payable(JSONObject u, String sn) {
        JSONObject o = s.order(sn);
        if (o != null && o.getIntValue("userId") == u.getIntValue("id")) {
            expire(o);
            return new JSONObject[]{o, null};
        }
        JSONObject r = Store.find(s.recharges, "orderSn", sn);
        if (r != null && r.getIntValue("userId") == u.getIntValue("id")) {
            return new JSONObject[]{null, r};
        }
        throw fail(Store.NOT_FOUND, "订单不存在");
    }

    /** What is still to be paid; refused when nothing is. */
    private static double due(JSONObject[] p) {
        if (p[0] != null) {
            JSONObject o = p[0];
            if (!open(o)) {
                throw fail(Store.BAD_STATE, o.getIntValue("status") == 6 ? "订单已失效" : "订单无需支付");
            }
            return o.getDoubleValue("payAmount");
        }
        if (p[1].getIntValue("status") != 0) {
            throw fail(Store.BAD_STATE, "订单无需支付");
        }
        return p[1].getDoubleValue("amount");
    }

    private Object pay(Call c) {
        JSONObject u = c.user();
        String sn = c.need("orderSn");
        String channel = c.need("payChannel");
        JSONObject[] p = payable(u, sn);
        double due = due(p);
        double deduction = p[0] != null ? Math.min(u.getDoubleValue("balance"), due) : 0;
        double rest = round(due - deduction);
        JSONObject pm = new JSONObject(true);
        pm.put("payId", s.newSn("PAY"));
        pm.put("userId", u.get("id"));
        pm.put("orderSn", sn);
        pm.put("channel", channel);
        pm.put("deduction", round(deduction));
        pm.put("status", 0);
        JSONObject r = new JSONObject(true);
        r.put("payId", pm.get("payId"));
        if (rest <= 0 || BALANCE.equals(channel)) {
            if (p[0] == null) {
                throw fail("400", "充值不能用余额支付");
            }
            if (rest > 0) {
                throw fail(Store.NO_MONEY, "余额不足");
            }
            s.payments.add(pm);
            settle(s, pm.getString("payId"), true);
            r.put("payInfo", "success");
            return r;
        }
        String nonce = s.token().substring(0, 16);
        if (WECHAT.equals(channel)) {
            JSONObject w = new JSONObject(true);
            w.put("appid", s.seed.getJSONObject("pay").getString("wechatAppId"));
            w.put("partnerid", s.seed.getJSONObject("pay").getString("wechatPartnerId"));
            // The WeChat Pay SDK expects a prepayid that WeChat's own order API returned. This
            // stub builds one locally from "wx" and the payment number, so WeChat has no record of
            // it.
            w.put("prepayid", "wx" + pm.getString("payId"));
            w.put("packageValue", "Sign=WXPay");
            w.put("noncestr", nonce);
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs an app payment as the upper-case MD5 of its sorted key=value pairs
            // joined with the merchant key. This stub hashes the JSON text of the object instead
            // and uses no key, so the sign only has the right shape.
            w.put("sign", MallBackend.md5(w.toJSONString()).toUpperCase());
            r.put("payInfo", w.toJSONString());
        } else if (ALIPAY.equals(channel)) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", pm.get("payId"));
            biz.put("total_amount", money(rest));
            biz.put("subject", p[0] != null ? "订单 " + sn : "充值 " + sn);
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            String info = "app_id=" + s.seed.getJSONObject("pay").getString("alipayAppId") + "&biz_content=" + biz.toJSONString()
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Store.time(System.currentTimeMillis())
                    + "&version=1.0";
            // The Alipay app payment string carries URL-encoded values and, for sign_type RSA2, a
            // base64 SHA256-with-RSA signature. This stub leaves the values unencoded and appends
            // a hex MD5 of the string plus a nonce, so Alipay would reject it.
            r.put("payInfo", info + "&sign=" + MallBackend.md5(info + nonce));
        } else {
            throw fail("400", "不支持的支付方式");
        }
        s.payments.add(pm);
        return r;
    }

    /** Provider result for a pending payment: on success the balance share is taken and the order/recharge is paid. */
    static boolean settle(Store s, String payId, boolean ok) {
        JSONObject pm = Store.find(s.payments, "payId", payId);
        if (pm == null || pm.getIntValue("status") != 0) {
            return false;
        }
        JSONObject u = s.user(pm.getIntValue("userId"));
        JSONObject o = s.order(pm.getString("orderSn"));
        JSONObject rc = Store.find(s.recharges, "orderSn", pm.getString("orderSn"));
        boolean open = o != null ? open(o) : rc != null && rc.getIntValue("status") == 0;
        if (!ok || !open || u.getDoubleValue("balance") + 0.001 < pm.getDoubleValue("deduction")) {
            pm.put("status", 2);
            return true;
        }
        u.put("balance", round(u.getDoubleValue("balance") - pm.getDoubleValue("deduction")));
        pm.put("status", 1);
        if (o != null) {
            paid(s, o);
        } else {
            AccountApi.credit(s, rc);
        }
        return true;
    }

    /** An order's money has arrived: an account-period order is settled, any other one goes to shipping. */
    static void paid(Store s, JSONObject o) {
        if (o.getIntValue("isUseAccountPeriod") == 1) {
            o.put("accountPeriodStatus", 1);
        } else {
            o.put("status", 2);
        }
        s.addIntegral(s.user(o.getIntValue("userId")), o.getIntValue("integral"), "订单奖励 " + o.getString("orderSn"));
    }

    /** payStatus 0 pending, 1 paid, 2 failed — of a payment by payId, or of an order/recharge by its number. */
    private Object payStatus(Call c) {
        String id = c.need("payId");
        int status;
        JSONObject pm = Store.find(s.payments, "payId", id);
        if (pm != null && pm.getIntValue("userId") == c.user().getIntValue("id")) {
            status = pm.getIntValue("status");
        } else {
            JSONObject[] p = payable(c.user(), id);
            if (p[0] != null) {
                int st = p[0].getIntValue("status");
                status = st == 1 ? 0 : st == 6 ? 2 : p[0].getIntValue("isUseAccountPeriod") == 1 ? p[0].getIntValue("accountPeriodStatus") : 1;
            } else {
                status = p[1].getIntValue("status");
            }
        }
        JSONObject r = new JSONObject();
        r.put("payStatus", status);
        return r;
    }
}
