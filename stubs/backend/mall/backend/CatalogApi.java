// A small stand-in for the app's backend, which can't be had here: catalog — categories, goods with
// SKUs/natures, packages, search, home recommendations, banners, start-up advert, comments, regions.
package mall.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static mall.backend.MallBackend.Call;
import static mall.backend.MallBackend.OPTIONAL_USER;
import static mall.backend.MallBackend.PUBLIC;
import static mall.backend.Store.fail;

class CatalogApi {
    private final Store s;

    CatalogApi(Store s) {
        this.s = s;
    }

    void register(MallBackend b) {
        b.route("listProductCategories", "", PUBLIC, c -> categoryTree(s.categories));
        b.route("listMealProductCategories", "", PUBLIC, c -> s.packageCategories);
        b.route("listHomeProductCategories", "", PUBLIC, this::home);
        b.route("listBanners", "", PUBLIC, c -> banners("top", "center"));
        b.route("getHomePopupInfo", "", PUBLIC, c -> banners("popup"));
        b.route("listActivityBanners", "", PUBLIC, c -> {
            JSONObject r = new JSONObject(true);
            r.put("topAdvertiseList", s.seed.getJSONArray("activityBanners"));
            r.put("centerAdvertiseList", new JSONArray());
            r.put("popupAdvertiseList", new JSONArray());
            return r;
        });
        b.route("getProductDetail", "productId", OPTIONAL_USER, this::productDetail);
        b.route("getNatureList", "productId,sp1", OPTIONAL_USER, c -> {
            JSONObject g = goods(c.needInt("productId"));
            String sp1 = c.str("sp1");
            JSONArray r = new JSONArray();
            for (Object o : g.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) o;
                if (sp1 == null || sp1.isEmpty() || sp1.equals(sku.getString("sp1"))) {
                    r.add(nature(sku));
                }
            }
            return r;
        });
        b.route("listSearchedProducts", "brandId,pageNum,pageSize,productCategoryId", OPTIONAL_USER, this::searchByCategory);
        b.route("searchSimple", "keyword,pageNum,pageSize", OPTIONAL_USER, this::searchByKeyword);
        b.route("listPackageProducts", "productId,pageNum,pageSize", OPTIONAL_USER, c -> {
            int categoryItem = c.needInt("productId");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : Store.all(s.packages, "categoryId", categoryItem)) {
                JSONObject v = new JSONObject(true);
                v.put("id", p.get("id"));
                v.put("pic", p.get("pic"));
                v.put("subTitle", p.get("subTitle"));
                v.put("originalPrice", p.get("originalPrice"));
                v.put("promotionPrice", p.get("promotionPrice"));
                list.add(v);
            }
            return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
        });
        b.route("getPackageProductDetail", "productId", OPTIONAL_USER, this::packageDetail);
        b.route("listProductComments", "pageNum,pageSize,productId", PUBLIC,
                c -> comments("productId", goods(c.needInt("productId")).getIntValue("id"), c));
        b.route("listMealProductComments", "pageNum,pageSize,productId", PUBLIC,
                c -> comments("mealProductId", pkg(c.needInt("productId")).getIntValue("id"), c));
        b.route("getAreaInfo", "parentCode", PUBLIC, c -> {
            int parent = c.needInt("parentCode");
            JSONArray children;
            if (parent == 0 || parent == 1) { // the app asks for the provinces under 1
                children = s.regions;
            } else {
                JSONObject r = s.region(parent);
                if (r == null) {
                    throw fail(Store.NOT_FOUND, "地区不存在");
                }
                children = r.getJSONArray("children");
            }
            JSONArray out = new JSONArray();
            for (Object o : children == null ? new JSONArray() : children) {
                JSONObject v = new JSONObject(true);
                v.put("code", ((JSONObject) o).get("code"));
                v.put("name", ((JSONObject) o).get("name"));
                out.add(v);
            }
            return out;
        });
    }

    private JSONObject goods(int id) {
        JSONObject g = s.goods(id);
        if (g == null) {
            throw fail(Store.NOT_FOUND, "商品不存在");
        }
        return g;
    }

    private JSONObject pkg(int id) {
        JSONObject p = s.pkg(id);
        if (p == null) {
            throw fail(Store.NOT_FOUND, "套餐不存在");
        }
        return p;
    }

    private static JSONArray categoryTree(JSONArray list) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            JSONObject cat = (JSONObject) o;
            JSONObject v = new JSONObject(true);
            v.put("id", cat.get("id"));
            v.put("name", cat.get("name"));
            v.put("icon", cat.get("icon"));
            v.put("childCategorys", cat.containsKey("children") ? categoryTree(cat.getJSONArray("children")) : new JSONArray());
            out.add(v);
        }
        return out;
    }

    private JSONObject banners(String... kinds) {
        JSONObject all = s.seed.getJSONObject("banners");
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"top", "center", "popup"}) {
            boolean wanted = false;
            for (String w : kinds) {
                wanted |= w.equals(k);
            }
            r.put(k + "AdvertiseList", wanted ? all.getJSONArray(k) : new JSONArray());
        }
        return r;
    }

    static double minOf(JSONObject g, String key) {
        double m = Double.MAX_VALUE;
        for (Object o : g.getJSONArray("skus")) {
            m = Math.min(m, ((JSONObject) o).getDoubleValue(key));
        }
        return m == Double.MAX_VALUE ? 0 : m;
    }

    static double maxOf(JSONObject g, String key) {
        double m = 0;
        for (Object o : g.getJSONArray("skus")) {
            m = Math.max(m, ((JSONObject) o).getDoubleValue(key));
        }
        return m;
    }

    private Object home(Call c) {
        JSONArray out = new JSONArray();
        for (Object o : s.seed.getJSONArray("home")) {
            JSONObject section = (JSONObject) o;
            JSONObject v = new JSONObject(true);
            v.put("name", section.get("name"));
            v.put("guideImg", section.get("guideImg"));
            JSONArray list = new JSONArray();
            for (Object id : section.getJSONArray("goodsIds")) {
                JSONObject g = s.goods(((Number) id).intValue());
                if (g == null) {
                    continue;
                }
                JSONObject d = new JSONObject(true);
                d.put("id", g.get("id"));
                d.put("name", g.get("name"));
                d.put("pic", g.get("pic"));
                d.put("minPrice", minOf(g, "price"));
                d.put("maxPrice", maxOf(g, "price"));
                d.put("sale", g.get("sale"));
                d.put("activity", g.get("activity"));
                list.add(d);
            }
            v.put("productDetailDtoList", list);
            out.add(v);
        }
        c.extra.put("object", s.seed.getJSONArray("navigation"));
        return out;
    }

    private static JSONObject nature(JSONObject sku) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "description", "nature", "pic", "price", "promotionPrice", "serviceFee", "sp1", "stock"}) {
            v.put(k, sku.get(k));
        }
        return v;
    }

    private Object productDetail(Call c) {
        JSONObject g = goods(c.needInt("productId"));
        JSONObject[] cat = s.category(g.getIntValue("categoryId"));
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "name", "pic", "brandName", "detailAttribute", "detailMobileHtml", "sale", "activity"}) {
            v.put(k, g.get(k));
        }
        v.put("albumPics", String.join(",", g.getJSONArray("albumPics").toJavaList(String.class)));
        v.put("firstClassifyId", cat[0].get("id"));
        v.put("firstClassifyName", cat[0].get("name"));
        v.put("minPrice", minOf(g, "promotionPrice"));
        v.put("originalMaxPrice", maxOf(g, "price"));
        JSONArray natures = new JSONArray();
        Set<String> sp1s = new LinkedHashSet<>();
        for (Object o : g.getJSONArray("skus")) {
            natures.add(nature((JSONObject) o));
            sp1s.add(((JSONObject) o).getString("sp1"));
        }
        v.put("natures", natures);
        JSONArray skuList = new JSONArray();
        for (String sp1 : sp1s) {
            JSONObject x = new JSONObject();
            x.put("sp1", sp1);
            skuList.add(x);
        }
        v.put("skuList", skuList);
        return v;
    }

    private JSONObject summary(JSONObject g) {
        JSONObject v = new JSONObject(true);
        v.put("productId", g.get("id"));
        v.put("name", g.get("name"));
        v.put("pic", g.get("pic"));
        v.put("minPrice", minOf(g, "promotionPrice"));
        v.put("originalMinPrice", minOf(g, "price"));
        v.put("activity", g.get("activity"));
        return v;
    }

    /**
     * A brand's brandId (a child of a second-level category, which the app sends as productCategoryId too) keeps that
     * brand's goods only; else productCategoryId is a second-level id, or a first-level id for all its children (a type
     * without brands sends its own id in both). activity "1" keeps activity goods only.
     */
    private Object searchByCategory(Call c) {
        int categoryId = c.integer("productCategoryId", 0);
        int brandId = c.integer("brandId", 0);
        boolean byBrand = Store.find(s.goods, "brandId", brandId) != null;
        boolean activityOnly = "1".equals(c.str("activity"));
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.goods) {
            JSONObject g = (JSONObject) o;
            JSONObject[] cat = s.category(g.getIntValue("categoryId"));
            boolean inCategory = byBrand ? g.getIntValue("brandId") == brandId
                    : categoryId == 0 || cat[1].getIntValue("id") == categoryId || cat[0].getIntValue("id") == categoryId;
            if (inCategory && (!activityOnly || g.getIntValue("activity") == 1)) {
                list.add(summary(g));
            }
        }
        return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
    }

    /** Name, brand or category name contains the keyword (case-insensitive); an empty keyword finds all. */
    private Object searchByKeyword(Call c) {
        String keyword = c.str("keyword");
        keyword = keyword == null ? "" : keyword.trim().toLowerCase();
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.goods) {
            JSONObject g = (JSONObject) o;
            JSONObject[] cat = s.category(g.getIntValue("categoryId"));
            String text = (g.getString("name") + " " + g.getString("brandName") + " " + cat[0].getString("name") + " " + cat[1].getString("name")).toLowerCase();
            if (text.contains(keyword)) {
                JSONObject v = summary(g);
                v.put("sale", g.get("sale"));
                v.put("commentCount", Store.all(s.comments, "productId", g.get("id")).size());
                list.add(v);
            }
        }
        return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
    }

    private Object packageDetail(Call c) {
        JSONObject p = pkg(c.needInt("productId"));
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "brandId", "brandName", "detailAttribute", "detailMobileHtml", "mealName", "originalPrice",
                "pic", "promotionPrice", "sale", "subTitle"}) {
            v.put(k, p.get(k));
        }
        v.put("albumPics", String.join(",", p.getJSONArray("albumPics").toJavaList(String.class)));
        JSONArray types = new JSONArray();
        for (Object o : p.getJSONArray("types")) {
            JSONObject t = (JSONObject) o;
            JSONObject tv = new JSONObject(true);
            tv.put("id", t.get("id"));
            tv.put("name", t.get("name"));
            tv.put("price", t.get("price"));
            tv.put("promotionPrice", t.get("promotionPrice"));
            JSONArray items = new JSONArray();
            for (Object io : t.getJSONArray("items")) {
                JSONObject it = (JSONObject) io;
                JSONObject[] gs = s.skuAnywhere(it.getIntValue("skuId"));
                JSONObject iv = new JSONObject(true);
                iv.put("activity", gs[0].get("activity"));
                iv.put("id", gs[1].get("id"));
                iv.put("nameAndSp1", gs[0].getString("name") + " " + gs[1].getString("sp1"));
                iv.put("nature", gs[1].get("nature"));
                iv.put("pic", gs[1].get("pic"));
                iv.put("price", gs[1].get("price"));
                iv.put("productId", gs[0].get("id"));
                iv.put("productNumber", it.get("number"));
                iv.put("promotionPrice", gs[1].get("promotionPrice"));
                iv.put("serviceFee", gs[1].get("serviceFee"));
                iv.put("sp1", gs[1].get("sp1"));
                items.add(iv);
            }
            tv.put("productAndSku", items);
            types.add(tv);
        }
        v.put("productTypes", types);
        return v;
    }

    private Object comments(String key, int id, Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = s.comments.size() - 1; i >= 0; i--) {
            JSONObject cm = s.comments.getJSONObject(i);
            if (cm.getIntValue(key) != id) {
                continue;
            }
            JSONObject u = s.user(cm.getIntValue("userId"));
            JSONObject v = new JSONObject(true);
            v.put("consumerComment", cm.get("comment"));
            v.put("merchantComment", cm.get("reply"));
            v.put("gmtCreate", cm.get("time"));
            v.put("imgOne", cm.get("img1"));
            v.put("imgTwo", cm.get("img2"));
            v.put("imgThird", cm.get("img3"));
            v.put("memberIcon", u == null ? "" : u.get("icon"));
            v.put("memberNickname", u == null ? "" : u.get("nickname"));
            list.add(v);
        }
        return Store.page(list, c.integer("pageNum", 1), c.integer("pageSize", 10));
    }
}
