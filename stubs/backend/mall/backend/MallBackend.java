// A small stand-in for the app's backend, which can't be had here: it answers every MaterialApi call
// (POST api/<method>) from in-memory state seeded from stubs/backend/seed.json, on 127.0.0.1 only.
package mall.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * HTTP front: one dispatcher for every api/<method>, plus GET files/<name> for uploaded and seed images.
 * Each call is checked in this order: known method (else "404"), signature over the signed keys
 * (else "403"), user from the id/token headers when the call needs one (else "401"), then the handler.
 */
public class MallBackend {

    /** A call's handler: returns the "data" value or throws ApiError. */
    interface Handler {
        Object handle(Call c);
    }

    /** Business failure: answered as {"code": code, "message": message}. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its body, the resolved user (or null) and extra top-level response keys (a success message of its own among them). */
    static class Call {
        final String method;
        final JSONObject body;
        final Map<String, String> headers;
        JSONObject user;
        final JSONObject extra = new JSONObject();

        Call(String method, JSONObject body, Map<String, String> headers) {
            this.method = method;
            this.body = body;
            this.headers = headers;
        }

        JSONObject user() {
            if (user == null) {
                throw new ApiError("401", "请先登录");
            }
            return user;
        }

        String str(String key) {
            Object v = body.get(key);
            return v == null ? null : String.valueOf(v);
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError("400", "缺少参数 " + key);
            }
            return v.trim();
        }

        int integer(String key, int def) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("400", "参数 " + key + " 不是整数");
            }
        }

        int needInt(String key) {
            need(key);
            return integer(key, 0);
        }

        double money(String key) {
            String v = need(key);
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("400", "参数 " + key + " 不是金额");
            }
        }
    }

    static final int PUBLIC = 0, OPTIONAL_USER = 1, USER = 2;

    private static class Route {
        final String[] signed;
        final int auth;
        final Handler handler;

        Route(String signed, int auth, Handler handler) {
            this.signed = signed.isEmpty() ? new String[0] : signed.split(",");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    final Store store;

    private MallBackend(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                System.getProperty("backend.seed", "stubs/backend/seed.json"));
        new UserApi(store).register(this);
        new CatalogApi(store).register(this);
        new ShopApi(store).register(this);
        new AccountApi(store).register(this);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port). */
    public static MallBackend start(int port) {
        try {
            return new MallBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start", e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String url() {
        return store.base;
    }

    /** The last SMS code sent to this phone (any type), or null: the stand-in for reading the SMS. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** Test hook for the warehouse: a paid order (status 2/3) is shipped (status 4). */
    public boolean shipOrder(String orderSn) {
        synchronized (store) {
            JSONObject o = store.order(orderSn);
            if (o == null || (o.getIntValue("status") != 2 && o.getIntValue("status") != 3)) {
                return false;
            }
            o.put("status", 4);
            return true;
        }
    }

    /** Test hook for the push server: the push client id bound to a user (updateGetuiInfo), or null. */
    public String pushClientId(int userId) {
        synchronized (store) {
            JSONObject u = store.user(userId);
            return u == null ? null : u.getString("getuiId");
        }
    }

    void route(String method, String signed, int auth, Handler handler) {
        routes.put(method, new Route(signed, auth, handler));
    }

    public static void main(String[] args) throws InterruptedException {
        MallBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + backend.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()))) {
                byte[] img;
                synchronized (store) {
                    img = store.file(path.substring("/files/".length()));
                }
                ex.getResponseHeaders().set("Content-Type", img[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
                send(ex, 200, img);
                return;
            }
            JSONObject answer;
            if (!path.startsWith("/api/")) {
                answer = error("404", "没有这个接口");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                answer = error("405", "只接受 POST");
            } else {
                answer = call(path.substring("/api/".length()), ex);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 500, JSON.toJSONString(error("500", "服务器内部错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        return o;
    }

    private JSONObject call(String method, HttpExchange ex) throws IOException {
        Route route = routes.get(method);
        if (route == null) {
            return error("404", "没有这个接口: " + method);
        }
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!text.isEmpty() && (type == null || !type.toLowerCase().startsWith("application/json"))) {
            return error("400", "请求体须为 application/json");
        }
        JSONObject body;
        try {
            body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        } catch (RuntimeException e) {
            return error("400", "请求体不是 JSON");
        }
        if (body == null) {
            body = new JSONObject();
        }
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && !h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        String badSign = checkSign(route.signed, body, headers.get("validatekey"), headers.get("validatetime"));
        if (badSign != null) {
            System.out.println("[backend] api/" + method + " refused: " + badSign);
            return error("403", badSign);
        }
        Call c = new Call(method, body, headers);
        synchronized (store) {
            if (route.auth != PUBLIC) {
                c.user = store.userByToken(headers.get("id"), headers.get("token"));
                if (c.user == null && route.auth == USER) {
                    return error("401", "登录已失效，请重新登录");
                }
            }
            try {
                Object data = route.handler.handle(c);
                JSONObject o = error(Store.OK, "操作成功");
                if (data != null) {
                    o.put("data", data);
                }
                o.putAll(c.extra);
                return o;
            } catch (ApiError e) {
                return error(e.code, e.getMessage());
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- signature

    /**
     * Recomputes AppUtils.generateSign over the signed keys: lower-case hex MD5 (UTF-8) of
     * "k1=v1&k2=v2...&validateTime=<time>" in key order, values as String.valueOf on the app side
     * (a key the app put as null is absent from the body and signed as "null"; an int list signs as
     * "[1, 2]"). A list of objects (cateProductDtos) was signed through Java's default toString,
     * which no server can rebuild: for a non-empty one only the header's form is checked.
     * Returns null when fine, else the reason.
     */
    static String checkSign(String[] signed, JSONObject body, String validateKey, String validateTime) {
        if (validateKey == null || validateKey.isEmpty() || validateTime == null || validateTime.isEmpty()) {
            return "缺少签名";
        }
        TreeMap<String, String> params = new TreeMap<>();
        boolean unverifiable = false;
        for (String key : signed) {
            Object v = body.get(key);
            if (v instanceof JSONArray) {
                JSONArray a = (JSONArray) v;
                StringBuilder s = new StringBuilder("[");
                for (int i = 0; i < a.size(); i++) {
                    Object e = a.get(i);
                    if (e instanceof JSONObject || e instanceof JSONArray) {
                        unverifiable = true;
                    }
                    s.append(i > 0 ? ", " : "").append(String.valueOf(e));
                }
                params.put(key, s.append(']').toString());
            } else {
                params.put(key, String.valueOf(v));
            }
        }
        if (unverifiable) {
            return validateKey.matches("[0-9a-f]{32}") ? null : "签名错误";
        }
        return sign(params, validateTime).equals(validateKey) ? null : "签名错误";
    }

    /** The app's signature over already-stringified params. */
    private static String sign(Map<String, String> params, String validateTime) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (b.length() > 0) {
                b.append('&');
            }
            b.append(e.getKey()).append('=').append(e.getValue());
        }
        b.append("&validateTime=").append(validateTime);
        return md5(b.toString());
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : d) {
                hex.append(String.format("%02x", x & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
