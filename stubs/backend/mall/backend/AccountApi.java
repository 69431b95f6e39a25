// A small stand-in for the app's backend, which can't be had here: addresses and the region tree
// check, coupons, balance (recharge / member fee / cheer orders, bonus calculator, recharge log),
// points (log and tasks) and invites.
package mall.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static mall.backend.MallBackend.Call;
import static mall.backend.MallBackend.USER;
import static mall.backend.Store.fail;
import static mall.backend.Store.money;
import static mall.backend.Store.round;

class AccountApi {
    // coupon status: 1 unused, 2 used, 3 expired; listCoupons status 1 → unused, 2 → used or expired
    // recharge type (RechargeType): 1 first recharge, 2 common recharge, 3 quota (cheer) recharge
    private final Store s;

    AccountApi(Store s) {
        this.s = s;
    }

    void register(MallBackend b) {
        b.route("listAddresses", "", USER, c -> {
            JSONArray out = new JSONArray();
            for (JSONObject a : mine(c)) {
                if (a.getIntValue("defaultStatus") == 1) {
                    out.add(0, addressView(a));
                } else {
                    out.add(addressView(a));
                }
            }
            return out;
        });
        b.route("addAddress", "name,phone,defaultStatus,provCode,cityCode,regionCode,detailAddress,projectName", USER, c -> {
            JSONObject a = new JSONObject(true);
            a.put("addressId", String.valueOf(s.newId()));
            a.put("userId", c.user().get("id"));
            boolean first = mine(c).isEmpty();
            fill(c, a);
            if (first) {
                a.put("defaultStatus", 1);
            }
            s.addresses.add(a);
            return null;
        });
        b.route("updateAddress", "addressId,name,phone,defaultStatus,provCode,cityCode,regionCode,detailAddress,projectName", USER, c -> {
            fill(c, s.address(c.user(), c.need("addressId")));
            return null;
        });
        b.route("deleteAddress", "addressId", USER, c -> {
            JSONObject a = s.address(c.user(), c.need("addressId"));
            s.addresses.remove(a);
            List<JSONObject> rest = mine(c);
            if (a.getIntValue("defaultStatus") == 1 && !rest.isEmpty()) {
                rest.get(0).put("defaultStatus", 1);
            }
            return null;
        });
        b.route("listCoupons", "", USER, c -> {
            int status = c.integer("status", 1);
            JSONArray out = new JSONArray();
            for (JSONObject cp : Store.all(s.coupons, "userId", c.user().get("id"))) {
                int st = cp.getIntValue("status");
                if (status == 1 ? st == 1 : status == 2 ? st != 1 : st == status) {
                    out.add(couponView(cp));
                }
            }
            return out;
        });
        b.route("getRechargeFee", "amount", USER, c -> {
            JSONObject u = c.user();
            double amount = positive(c);
            boolean firstTime = u.getIntValue("firstRecharge") == 1;
            return rechargeOrder(u, "recharge", firstTime ? 1 : 2, amount, amount + bonus(firstTime, amount));
        });
        b.route("getMemberFee", "amount", USER, c -> {
            JSONObject u = c.user();
            double amount = positive(c);
            if (Store.isMember(u)) {
                throw fail(Store.BAD_STATE, "已是会员");
            }
            if (Math.abs(amount - s.seed.getDoubleValue("memberFee")) > 0.001) {
                throw fail(Store.REFUSED, "会员费为 " + money(s.seed.getDoubleValue("memberFee")) + " 元");
            }
            return rechargeOrder(u, "member", 0, amount, 0);
        });
        b.route("listCheers", "", USER, c -> {
            JSONArray list = new JSONArray();
            for (Object co : s.seed.getJSONArray("cheers")) {
                JSONObject cheer = (JSONObject) co, v = new JSONObject(true);
                v.put("id", cheer.get("id"));
                v.put("type", cheer.get("type"));
                v.put("cheerName", cheer.get("cheerName"));
                v.put("promotionPrice", money(cheer.getDoubleValue("amount")));
                v.put("purchaseAmount", cheer.getIntValue("credit"));
                list.add(v);
            }
            return list;
        });
        b.route("buyCheer", "cheerId", USER, c -> {
            JSONObject cheer = Store.find(s.seed.getJSONArray("cheers"), "id", c.need("cheerId"));
            if (cheer == null) {
                throw fail(Store.NOT_FOUND, "充值套餐不存在");
            }
            return rechargeOrder(c.user(), "cheer", 3, cheer.getDoubleValue("amount"), cheer.getDoubleValue("credit"));
        });
        b.route("calculateAmount", "amount", USER, c -> {
            double amount = positive(c);
            JSONObject r = new JSONObject();
            r.put("availableMoney", money(amount + bonus(c.user().getIntValue("firstRecharge") == 1, amount)));
            return r;
        });
        b.route("listRechargeLogs", "pageNum,pageSize", USER, c -> {
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.recharges.size() - 1; i >= 0; i--) {
                JSONObject rc = s.recharges.getJSONObject(i);
                if (rc.getIntValue("userId") == c.user().getIntValue("id") && rc.getIntValue("status") == 1 && rc.getIntValue("type") > 0) {
                    JSONObject v = new JSONObject(true);
                    v.put("gmtCreate", Store.time(rc.getLongValue("paidTime")));
                    v.put("tradeAmount", money(rc.getDoubleValue("credit")));
                    v.put("type", rc.get("type"));
                    list.add(v);
                }
            }
            return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
        });
        b.route("listIntegral", "status,pageNum,pageSize", USER, c -> {
            int status = c.integer("status", 1);
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.integralLogs.size() - 1; i >= 0; i--) {
                JSONObject log = s.integralLogs.getJSONObject(i);
                int points = log.getIntValue("points");
                if (log.getIntValue("userId") == c.user().getIntValue("id") && (status == 1 ? points > 0 : points < 0)) {
                    JSONObject v = new JSONObject(true);
                    // The app puts the sign in front itself (IntegralListAdapter) and reads time as
                    // epoch milliseconds (DateUtils.formatTimestamp).
                    v.put("integralUsed", String.valueOf(Math.abs(points)));
                    v.put("remark", log.get("remark"));
                    v.put("time", String.valueOf(Store.millis(log.getString("time"))));
                    list.add(v);
                }
            }
            return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
        });
        b.route("getIntegralTask", "", USER, c -> {
            JSONObject u = c.user();
            int paidOrders = 0;
            for (JSONObject o : Store.all(s.orders, "userId", u.get("id"))) {
                int st = o.getIntValue("status");
                paidOrders += st >= 2 && st <= 5 ? 1 : 0;
            }
            JSONObject t = s.seed.getJSONObject("integralTasks");
            JSONObject r = new JSONObject(true);
            r.put("orderStatus", paidOrders > 0 ? 1 : 0);
            r.put("personalStatus", notEmpty(u.getString("nickname")) && notEmpty(u.getString("icon")) ? 1 : 0);
            r.put("memberStatus", Store.isMember(u) ? 1 : 0);
            r.put("orderThreeStatus", paidOrders >= 3 ? 1 : 0);
            for (String k : new String[]{"orderIntegral", "personalIntegral", "memberIntegral", "orderThreeIntegral"}) {
                r.put(k, t.getString(k));
            }
            return r;
        });
        // listInvites status: 1 invited users whose membership has not yet earned the inviter a reward, 2 those whose has.
        // Each row's amount is the status's total, which the app shows (the first row's) as the tab's amount: the rewards
        // earned, or for status 1 those still to come (the seed's inviteReward each).
        b.route("listInvites", "status,pageNum,pageSize", USER, c -> {
            int status = c.integer("status", 1);
            List<JSONObject> list = new ArrayList<>();
            double total = 0;
            for (JSONObject f : Store.all(s.users, "invitedBy", c.user().get("id"))) {
                double reward = f.getDoubleValue("inviteReward");
                if ((status == 2) != (reward > 0)) {
                    continue;
                }
                total += status == 2 ? reward : s.seed.getDoubleValue("inviteReward");
                String phone = f.getString("phone");
                JSONObject v = new JSONObject(true);
                v.put("img", f.get("icon"));
                v.put("phone", phone.substring(0, 3) + "****" + phone.substring(7));
                v.put("username", f.get("nickname"));
                list.add(v);
            }
            for (JSONObject v : list) {
                v.put("amount", money(total));
            }
            return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
        });
    }

    private static boolean notEmpty(String v) {
        return v != null && !v.isEmpty();
    }

    private static double positive(Call c) {
        double amount = c.money("amount");
        if (amount <= 0 || amount > 1000000) {
            throw fail("400", "金额不正确");
        }
        return round(amount);
    }

    private double bonus(boolean firstTime, double amount) {
        return round(amount * s.seed.getJSONObject("recharge").getDoubleValue(firstTime ? "firstBonusRate" : "bonusRate"));
    }

    private JSONObject rechargeOrder(JSONObject u, String kind, int type, double amount, double credit) {
        JSONObject rc = new JSONObject(true);
        rc.put("orderSn", s.newSn("RC"));
        rc.put("userId", u.get("id"));
        rc.put("kind", kind);
        rc.put("type", type);
        rc.put("amount", amount);
        rc.put("credit", round(credit));
        rc.put("status", 0);
        s.recharges.add(rc);
        JSONObject r = new JSONObject(true);
        r.put("orderSn", rc.get("orderSn"));
        r.put("rechargeAmount", amount);
        return r;
    }

    /** A recharge's money has arrived: balance credited, or membership granted (and the inviter rewarded). */
    static void credit(Store s, JSONObject rc) {
        JSONObject u = s.user(rc.getIntValue("userId"));
        rc.put("status", 1);
        rc.put("paidTime", System.currentTimeMillis());
        if ("member".equals(rc.getString("kind"))) {
            u.put("memberStatus", 1);
            u.put("memberLevel", Math.max(1, u.getIntValue("memberLevel")));
            JSONObject inviter = s.user(u.getIntValue("invitedBy"));
            if (inviter != null && u.getDoubleValue("inviteReward") == 0) {
                double reward = s.seed.getDoubleValue("inviteReward");
                u.put("inviteReward", reward);
                inviter.put("balance", round(inviter.getDoubleValue("balance") + reward));
            }
        } else {
            u.put("balance", round(u.getDoubleValue("balance") + rc.getDoubleValue("credit")));
            if (rc.getIntValue("type") == 1) {
                u.put("firstRecharge", 0);
            }
        }
    }

    static JSONObject couponView(JSONObject cp) {
        JSONObject v = new JSONObject(true);
        v.put("couponAmount", cp.get("couponAmount"));
        v.put("memberCouponId", cp.get("id"));
        for (String k : new String[]{"name", "requirAmount", "startTime", "endTime", "status"}) {
            v.put(k, cp.get(k));
        }
        return v;
    }

    private List<JSONObject> mine(Call c) {
        return Store.all(s.addresses, "userId", c.user().get("id"));
    }

    /** Checks and copies the address fields; the three codes must be a province, its city and that city's district. */
    private void fill(Call c, JSONObject a) {
        String name = c.need("name");
        String phone = UserApi.phone(c, "phone");
        int prov = c.needInt("provCode"), city = c.needInt("cityCode"), region = c.needInt("regionCode");
        JSONObject p = Store.find(s.regions, "code", prov);
        JSONObject ct = p == null ? null : Store.find(p.getJSONArray("children"), "code", city);
        JSONObject rg = ct == null ? null : Store.find(ct.getJSONArray("children"), "code", region);
        if (rg == null) {
            throw fail(Store.NOT_FOUND, "所选地区不存在");
        }
        String detail = c.need("detailAddress");
        int isDefault = c.integer("defaultStatus", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JSONObject other : mine(c)) {
                other.put("defaultStatus", 0);
            }
        }
        a.put("name", name);
        a.put("phone", phone);
        a.put("provCode", prov);
        a.put("cityCode", city);
        a.put("regionCode", region);
        a.put("area", p.getString("name") + ct.getString("name") + rg.getString("name"));
        a.put("detailAddress", detail);
        a.put("projectName", c.str("projectName"));
        a.put("defaultStatus", isDefault);
    }

    static JSONObject addressView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        v.put("address", a.get("area"));
        v.put("addressId", a.get("addressId"));
        for (String k : new String[]{"cityCode", "defaultStatus", "detailAddress", "name", "phone", "projectName", "provCode", "regionCode"}) {
            v.put(k, a.get(k));
        }
        return v;
    }
}
