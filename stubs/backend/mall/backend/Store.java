// A small stand-in for the app's backend, which can't be had here: all of its state, in memory,
// seeded from seed.json at start. Callers hold the Store's monitor while they read or change it.
package mall.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static mall.backend.MallBackend.ApiError;

class Store {
    static final String OK = "10000";
    // error codes besides 400/401/403/404
    static final String BAD_SMS = "10010", BAD_LOGIN = "10011", NO_USER = "10012", PHONE_TAKEN = "10013",
            NOT_FOUND = "10020", EMPTY = "10030", NO_STOCK = "10031", BAD_STATE = "10040",
            NO_MONEY = "10050", NO_DELIVERY = "10060", REFUSED = "10070";

    final String base;
    final JSONObject seed;
    final JSONArray users, categories, goods, packageCategories, packages, regions, coupons, addresses,
            orders, comments, cart = new JSONArray(), recharges = new JSONArray(), payments = new JSONArray(),
            integralLogs, photoOrders = new JSONArray();
    final Map<String, String> lastSms = new HashMap<>();
    /** phone + "/" + smsType → {code, expires} */
    final Map<String, JSONObject> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private int nextId = 90000;

    Store(String base, String seedPath) {
        this.base = base;
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed file not readable: " + seedPath
                    + " (set -Dbackend.seed=<path to stubs/backend/seed.json>)", e);
        }
        seed = JSON.parseObject(text.replace("{base}", base));
        users = list("users");
        categories = list("categories");
        goods = list("goods");
        packageCategories = list("packageCategories");
        packages = list("packages");
        regions = list("regions");
        coupons = list("coupons");
        addresses = list("addresses");
        orders = list("orders");
        comments = list("comments");
        integralLogs = list("integralLogs");
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            order.put("createTime", System.currentTimeMillis() - order.getLongValue("createdMinutesAgo") * 60000L);
        }
    }

    private JSONArray list(String key) {
        JSONArray a = seed.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    // ---------------------------------------------------------------- ids, time, money

    int newId() {
        return ++nextId;
    }

    String newSn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The milliseconds of a time() text. */
    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", round(v));
    }

    /** {pageNum, totalPage, list} of one page of items. */
    static JSONObject page(List<?> all, int pageNum, int pageSize) {
        if (pageNum < 1) {
            pageNum = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        JSONObject p = new JSONObject(true);
        p.put("pageNum", pageNum);
        p.put("totalPage", (all.size() + pageSize - 1) / pageSize);
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        p.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return p;
    }

    static JSONObject find(JSONArray list, String key, Object value) {
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(j.getString(key))) {
                return j;
            }
        }
        return null;
    }

    static List<JSONObject> all(JSONArray list, String key, Object value) {
        List<JSONObject> r = new ArrayList<>();
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            if (value == null || String.valueOf(value).equals(j.getString(key))) {
                r.add(j);
            }
        }
        return r;
    }

    static ApiError fail(String code, String message) {
        return new ApiError(code, message);
    }

    // ---------------------------------------------------------------- users

    JSONObject user(int id) {
        return find(users, "id", id);
    }

    JSONObject userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    /** The user whose current token this is, provided the id header names the same user. */
    JSONObject userByToken(String id, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject u = find(users, "token", token);
        return u != null && u.getString("id").equals(id) ? u : null;
    }

    static boolean isMember(JSONObject u) {
        return u != null && u.getIntValue("memberStatus") == 1;
    }

    /** The UserBean shape the app reads. */
    JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "username", "nickname", "phone", "icon", "token", "attestStatus", "authInfoUrl",
                "remark", "realName", "idCard", "firstRecharge", "periodType", "appraiser", "agentCode"}) {
            v.put(k, u.get(k));
        }
        v.put("balance", round(u.getDoubleValue("balance")));
        v.put("integralBalance", String.valueOf(u.getIntValue("integral")));
        JSONObject m = new JSONObject(true);
        m.put("status", u.getIntValue("memberStatus"));
        m.put("memberLevel", u.getIntValue("memberLevel"));
        m.put("accountBalance", round(u.getDoubleValue("balance")));
        v.put("umsMemberAccount", m);
        return v;
    }

    void addIntegral(JSONObject u, int points, String remark) {
        if (points == 0) {
            return;
        }
        u.put("integral", u.getIntValue("integral") + points);
        JSONObject log = new JSONObject(true);
        log.put("userId", u.getIntValue("id"));
        log.put("points", points);
        log.put("remark", remark);
        log.put("time", time(System.currentTimeMillis()));
        integralLogs.add(log);
    }

    // ---------------------------------------------------------------- sms codes

    String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject entry = new JSONObject();
        entry.put("code", code);
        entry.put("expires", System.currentTimeMillis() + 5 * 60000L);
        sms.put(phone + "/" + type, entry);
        lastSms.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): code " + code);
        return code;
    }

    /** Checks phone's code for this sms type; consume drops it after a match. */
    void checkSms(String phone, String type, String code, boolean consume) {
        JSONObject entry = sms.get(phone + "/" + type);
        if (entry == null || code == null || !entry.getString("code").equals(code.trim())
                || entry.getLongValue("expires") < System.currentTimeMillis()) {
            throw fail(BAD_SMS, "验证码错误或已过期");
        }
        if (consume) {
            sms.remove(phone + "/" + type);
        }
    }

    // ---------------------------------------------------------------- catalog lookups

    JSONObject goods(int id) {
        return find(goods, "id", id);
    }

    JSONObject sku(JSONObject g, int skuId) {
        return g == null ? null : find(g.getJSONArray("skus"), "id", skuId);
    }

    /** Any goods' sku by sku id → {goods, sku}. */
    JSONObject[] skuAnywhere(int skuId) {
        for (Object o : goods) {
            JSONObject s = sku((JSONObject) o, skuId);
            if (s != null) {
                return new JSONObject[]{(JSONObject) o, s};
            }
        }
        return null;
    }

    /** {first, second} category of a second-level category id. */
    JSONObject[] category(int secondId) {
        for (Object o : categories) {
            JSONObject first = (JSONObject) o;
            JSONObject second = find(first.getJSONArray("children"), "id", secondId);
            if (second != null) {
                return new JSONObject[]{first, second};
            }
        }
        return null;
    }

    JSONObject pkg(int id) {
        return find(packages, "id", id);
    }

    JSONObject pkgType(JSONObject pkg, int typeId) {
        return pkg == null ? null : find(pkg.getJSONArray("types"), "id", typeId);
    }

    /** Sum over a package type's items of sku price × number (for splitting the type price). */
    double typeListPrice(JSONObject type) {
        double sum = 0;
        for (Object o : type.getJSONArray("items")) {
            JSONObject it = (JSONObject) o;
            JSONObject[] gs = skuAnywhere(it.getIntValue("skuId"));
            sum += gs[1].getDoubleValue("price") * it.getIntValue("number");
        }
        return sum;
    }

    // ---------------------------------------------------------------- regions, orders

    /** Region node by code, or null; code 0 is the root. */
    JSONObject region(int code) {
        return region(regions, code);
    }

    private static JSONObject region(JSONArray list, int code) {
        if (list == null) {
            return null;
        }
        for (Object o : list) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("code") == code) {
                return r;
            }
            JSONObject found = region(r.getJSONArray("children"), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    JSONObject order(String orderSn) {
        return find(orders, "orderSn", orderSn);
    }

    /** The user's address by id; refused when the user has none by that id. */
    JSONObject address(JSONObject user, String addressId) {
        JSONObject a = find(addresses, "addressId", addressId);
        if (a == null || a.getIntValue("userId") != user.getIntValue("id")) {
            throw fail(NOT_FOUND, "收货地址不存在");
        }
        return a;
    }

    // ---------------------------------------------------------------- files

    /** Stores an uploaded image (base64, optionally a data: URL; other text is kept as is) → its URL. */
    String saveFile(String pic) {
        byte[] bytes;
        String data = pic.startsWith("data:") && pic.contains(",") ? pic.substring(pic.indexOf(',') + 1) : pic;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
            if (bytes.length == 0) {
                bytes = pic.getBytes(StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException e) {
            bytes = pic.getBytes(StandardCharsets.UTF_8);
        }
        String name = "u" + newId() + ".jpg";
        files.put(name, bytes);
        return base + "files/" + name;
    }

    /** An uploaded file, or for any other name (the seed's pictures) a 1×1 grey PNG. */
    byte[] file(String name) {
        byte[] b = files.get(name);
        return b != null && b.length > 0 ? b : Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");
    }
}
