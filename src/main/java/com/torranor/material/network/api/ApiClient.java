/*
 * Wraps a Retrofit-generated MaterialApi behind one method per backend call, each returning an
 * RxJava Observable that performs the request only when subscribed. Every method follows the same
 * path: it puts its fields into an HttpParams map, formats the current time with DateUtils, and
 * asks AppUtils.generateSign for a signature over that map and time. Calls that carry a body then
 * serialise a fastjson JSONObject, usually with the same keys, into a UTF-8 JSON RequestBody. The
 * signature, the time string and a fixed key string go to the service method as its first three
 * arguments. One shared instance is kept in the static field instance; getInstance creates it from
 * the OkHttpClient passed on the first call.
 */
package com.torranor.material.network.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.config.PortalConfig;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.DateUtils;
import com.torranor.material.util.DeviceUtils;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.CalculateOrder;
import com.torranor.material.network.bean.CalculatorResult;
import com.torranor.material.network.bean.CarGoods;
import com.torranor.material.network.bean.CarTotalBean;
import com.torranor.material.network.bean.CheerListBean;
import com.torranor.material.network.bean.CheerRechargeOrder;
import com.torranor.material.network.bean.Coupon;
import com.torranor.material.network.bean.CreateOrder;
import com.torranor.material.network.bean.DelayOrderInfo;
import com.torranor.material.network.bean.EffectTime;
import com.torranor.material.network.bean.Evaluate;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.GoodsType;
import com.torranor.material.network.bean.GuidanceData;
import com.torranor.material.network.bean.HttpParams;
import com.torranor.material.network.bean.IntegralListBean;
import com.torranor.material.network.bean.IntegralTaskBean;
import com.torranor.material.network.bean.InviteListBean;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.OrderDetail;
import com.torranor.material.network.bean.OrderList;
import com.torranor.material.network.bean.OrderNumBean;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.PackageProduct;
import com.torranor.material.network.bean.PackageProductDetail;
import com.torranor.material.network.bean.PayStatus;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.ProductPackage;
import com.torranor.material.network.bean.ProductSearch;
import com.torranor.material.network.bean.QueryAddress;
import com.torranor.material.network.bean.RechargeListBean;
import com.torranor.material.network.bean.Recommend;
import com.torranor.material.network.bean.Search;
import com.torranor.material.network.bean.SelectPayChannel;
import com.torranor.material.network.bean.UpdateData;
import com.torranor.material.network.bean.UploadCompanyImage;
import com.torranor.material.network.bean.UserData;
import com.torranor.material.network.bean.UserHeadImage;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class ApiClient {

    /**
     * Retrofit proxy for MaterialApi, assigned only in the constructor. Every public method ends
     * by calling exactly one of its methods and returning that Observable unchanged.
     */
    private MaterialApi apiService;
    /**
     * Shared instance that getInstance creates and getExistingInstance reads. It is public and not
     * final, so it can also be read or assigned directly from outside the class.
     */
    public static ApiClient instance;
    /**
     * Evaluated once per ApiClient, at construction, by DeviceUtils.getProcessName. Only
     * getGuidance uses it, sending it under the key packageId in both the signed params and the
     * body.
     */
    private String packageId = DeviceUtils.getProcessName();


    /**
     * Builds the service against PortalConfig.portalUrl using the given OkHttpClient, so timeouts,
     * interceptors and any added headers come from that client. The constructor is public and does
     * not assign instance, so an object built directly is separate from the one
     * getExistingInstance returns.
     */
    public ApiClient(OkHttpClient client) {
        // RxJavaCallAdapterFactory.create() lets MaterialApi return rx Observables that run the
        // HTTP call synchronously on whatever thread subscribes, so callers choose the scheduler.
        // Retrofit consults converter factories in the order they are added: ResponseConverter
        // gets the first chance at every type, and JsonConverterFactory only handles types it
        // declines.
        apiService = new Retrofit.Builder()
                // Retrofit needs the base URL to end with '/' when it has a path (e.g. a custom URL).
                .baseUrl(PortalConfig.portalUrl.endsWith("/") ? PortalConfig.portalUrl : PortalConfig.portalUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new ResponseConverter())
                .addConverterFactory(JsonConverterFactory.create())
                .build()
                .create(MaterialApi.class);
    }

    /**
     * Creates the shared instance on the first call only. Later calls return that same object and
     * ignore their OkHttpClient argument, so a client with different settings passed afterwards
     * has no effect on requests.
     */
    public static ApiClient getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new ApiClient(okHttpClient);
        }
        return instance;
    }

    /**
     * Returns the current value of instance without creating one. Before getInstance has run it is
     * null, so code that may run early has to check for null before calling any request method.
     */
    public static ApiClient getExistingInstance() {
        return instance;
    }

    /**
     * Sends no body: the signature covers an empty HttpParams plus the time, and the service's
     * getHomePopupInfo receives only the three leading arguments. getBannerItems and
     * getHomeBanners follow the same pattern through other service methods.
     */
    public Observable<Banner> getBanners() {
        HttpParams params = new HttpParams();
        // The time is formatted once and this same string is both signed and passed to the
        // service. Formatting a second Date for the argument could yield a value different from
        // the one inside the signature if the clock moved between the two calls.
        String validateTime = DateUtils.formatDate(new Date());
        // The signature is a String computed from params as they stand at this moment. Keys put
        // into params after this line could not affect it, which is why every method fills params
        // completely before signing.
        String validateKey = AppUtils.generateSign(params, validateTime);
        // The third argument is the same fixed string in every call made by this class.
        return apiService.getHomePopupInfo(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * Fetches the areas whose parent is parentCode. The int is put into both maps as a number, so
     * parentCode 5 gives the body {"parentCode":5} and the same value inside the signature.
     */
    public Observable<QueryAddress> getAreasByParent(int parentCode) {
        HttpParams params = new HttpParams();
        params.put("parentCode", parentCode);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("parentCode", parentCode);
        // HttpParams is only the input to the signature; the service receives field values solely
        // through this JSON body, which is built independently. Adding or renaming a field
        // therefore means editing both blocks, and the methods below show that the two do not
        // always hold the same keys.
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        // RequestBody.create(MediaType, String) encodes the string with the media type's charset,
        // here UTF-8, so non-ASCII text such as names and addresses is sent intact.
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getAreaInfo(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Same empty-signature, bodyless pattern as getBanners, routed to listBanners; both return
     * Banner.
     */
    public Observable<Banner> getBannerItems() {
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listBanners(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * Looks up a member by numeric id. The boxed int lands in both maps, so id 42 is sent as
     * {"id":42}, a JSON number rather than a string.
     */
    public Observable<UserData> getUserById(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("id", id);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.findMemberInfo(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * amount is a String, so the body quotes it, e.g. "50" gives {"amount":"50"}.
     * createCheerRechargeOrder below builds an identical signed request and differs only in
     * calling getRechargeFee instead of getMemberFee.
     */
    public Observable<CheerRechargeOrder> createCheerRecharge(String amount){
        HttpParams params = new HttpParams();
        params.put("amount", amount);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("amount", amount);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getMemberFee(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Same params, body and signature as createCheerRecharge, sent through the service's
     * getRechargeFee.
     */
    public Observable<CheerRechargeOrder> createCheerRechargeOrder(String amount){
        HttpParams params = new HttpParams();
        params.put("amount", amount);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("amount", amount);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getRechargeFee(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Always sends type "1" and this process's packageId together with the user id, all three both
     * signed and in the body.
     */
    public Observable<GuidanceData> getGuidance(String userId){
        // TextUtils.isEmpty is true for null and for "", so both become the literal "nouserid".
        // The replacement happens before signing, so signature and body carry the same value; a
        // null userId yields userId "nouserid" in each.
        userId = TextUtils.isEmpty(userId) ? "nouserid" : userId;
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("type", "1");
        params.put("packageId", packageId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("userId", userId);
        json.put("type", "1");
        json.put("packageId", packageId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.findGuidanceInfo(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    public Observable<UpdateData> getAppUpdate(){
        HttpParams params = new HttpParams();
        // clientType is always 1; holding it in one Integer keeps the signed value and the body
        // value identical.
        Integer clientType = 1;
        params.put("clientType", clientType);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("clientType", clientType);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getNewVersion(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Posts the empty object "{}" as the body and signs an empty map, so the request itself
     * carries no selector.
     */
    public Observable<OrderNumBean> getOrderCount(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getOrderNumber(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Bodyless call to listMealProductCategories, signed over an empty map.
     */
    public Observable<PackageProduct> getPackageProducts(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listMealProductCategories(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * Bodyless call to listProductCategories, signed over an empty map.
     */
    public Observable<GoodsType> getGoodsTypes(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listProductCategories(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * Bodyless call to listHomeProductCategories, signed over an empty map; the result is typed as
     * Recommend.
     */
    public Observable<Recommend> getRecommendations(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listHomeProductCategories(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * nickName is sent unchanged. fastjson's toJSONString leaves out null map values by default,
     * so a null nickName produces the body "{}" rather than a null field; the same holds for every
     * String argument in this class.
     */
    public Observable<BaseBean> updateNickName(String nickName){
        HttpParams params = new HttpParams();
        params.put("nickName",nickName);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("nickName", nickName);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.updateNickname(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Sends the image string under "pic" through the service's uploadOrderPhoto and returns
     * UserHeadImage. updateUserHeadImage below also sends "pic", but adds the user id and goes
     * through uploadAvatar.
     */
    public Observable<UserHeadImage> updateHeadImage(String image){
        HttpParams params = new HttpParams();
        params.put("pic",image);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("pic", image);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.uploadOrderPhoto(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Sends the single key orderSn, taken from orderNo, through the service's selectAccountPeriod;
     * it is deleteOrder further down that calls the service's cancelOrder.
     */
    public Observable<BaseBean> cancelOrder(String orderNo) {
        HttpParams params = new HttpParams();
        params.put("orderSn", orderNo);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderNo);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.selectAccountPeriod(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * All six arguments are signed and sent; smsCode travels under the key "authCode". An argument
     * passed as null, for example an absent invitationCode, is dropped from the JSON body by
     * fastjson's default null handling.
     */
    public Observable<UserData> register(String username, String password, String phone, String smsCode, String invitationCode, String channelSource) {
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", password);
        params.put("phone", phone);
        params.put("authCode", smsCode);
        params.put("invitationCode", invitationCode);
        params.put("channelSource", channelSource);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("username", username);
        json.put("password", password);
        json.put("phone", phone);
        json.put("authCode", smsCode);
        json.put("invitationCode", invitationCode);
        json.put("channelSource", channelSource);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.register(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * userId goes out as "id" and pushId as "getuiId", both signed and in the body, through
     * updateGetuiInfo.
     */
    public Observable<BaseBean> bindPushId(int userId, String pushId) {
        HttpParams params = new HttpParams();
        params.put("id", userId);
        params.put("getuiId", pushId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("id", userId);
        json.put("getuiId", pushId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.updateGetuiInfo(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * productId is sent as a number under the same key in params and body, via
     * getPackageProductDetail.
     */
    public Observable<PackageProductDetail> getPackageProductDetail(int productId){
        HttpParams params = new HttpParams();
        params.put("productId",productId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getPackageProductDetail(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * addressId is a String here, so the body carries it quoted, e.g. "17" gives
     * {"addressId":"17"}; deleteAddress and updateAddress pass it the same way.
     */
    public Observable<Freight> getFreight(String addressId){
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("addressId", addressId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getFreight(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Orders are identified by the orderSn string throughout: getOrderDetail, getEffectTime,
     * confirmReceipt, payOrder, cancelOrder and deleteOrder each sign and send that single key and
     * nothing else.
     */
    public Observable<OrderDetail> getOrderDetail(String orderSn){
        HttpParams params = new HttpParams();
        params.put("orderSn",orderSn);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderSn);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getOrderInfo(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * payId is the only field signed and sent, through getPayStatus.
     */
    public Observable<PayStatus> getPayStatus(String payId) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("payId", payId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getPayStatus(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Sends orderSn alone through queryEffectTime and returns EffectTime.
     */
    public Observable<EffectTime> getEffectTime(String orderSn) {
        HttpParams params = new HttpParams();
        params.put("orderSn", orderSn);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderSn);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.queryEffectTime(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Both id and pic are signed and sent, through uploadAvatar; the result type matches
     * updateHeadImage.
     */
    public Observable<UserHeadImage> updateUserHeadImage(int id,String path) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("pic",path);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("pic",path);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.uploadAvatar(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Paged listing for one product; all three ints are signed and sent as numbers, e.g. productId
     * 8, page 1, size 10 give a body holding productId 8, pageNum 1 and pageSize 10.
     */
    public Observable<ProductPackage> getProductPackages(int productId,int pageNum,int pageSize){
        HttpParams params = new HttpParams();
        params.put("productId",productId);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        json.put("pageNum",pageNum);
        json.put("pageSize",pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listPackageProducts(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Posts "{}" with an empty signature to getCartTotalAmount.
     */
    public Observable<CarTotalBean> getCartTotal(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getCartTotalAmount(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Bodyless call to listActivityBanners, signed over an empty map, returning Banner like
     * getBanners and getBannerItems.
     */
    public Observable<Banner> getHomeBanners(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listActivityBanners(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * Sends orderSn through the service's reorder; it is payOrder further down that calls the
     * service's confirmReceipt.
     */
    public Observable<BaseBean> confirmReceipt(String orderSn){
        HttpParams params = new HttpParams();
        params.put("orderSn",orderSn);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderSn);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.reorder(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * amount is a String and is sent quoted, the same way as in createCheerRecharge, through
     * calculateAmount.
     */
    public Observable<CalculatorResult> calculateAmount(String amount){
        HttpParams params = new HttpParams();
        params.put("amount",amount);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("amount", amount);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.calculateAmount(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Bodyless call to getIntegralTask, signed over an empty map.
     */
    public Observable<IntegralTaskBean> getIntegralTasks(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.getIntegralTask(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * productId is signed and sent as a number through getProductDetail; getPackageProductDetail
     * uses the same key for a different service call.
     */
    public Observable<ProductDetail> getProductDetail(int productId) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getProductDetail(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Posts "{}" with an empty signature through listAddresses; the result is typed as a single
     * Address.
     */
    public Observable<Address> getDefaultAddress(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listAddresses(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * type is sent under "smsType"; verifySmsCode and resetPassword use the same key for their
     * type argument.
     */
    public Observable<MsgCode> sendSmsCode(String phone, String type) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("smsType", type);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("smsType", type);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getAuthCode(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * status, pageNum and pageSize are all signed and sent as numbers through listInvites;
     * getIntegralList below builds the same three fields for listIntegral.
     */
    public Observable<InviteListBean> getInviteList(int status, int pageNum, int pageSize) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listInvites(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Bodyless call to listCart, signed over an empty map.
     */
    public Observable<CarGoods> getCartGoods(){
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listCart(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * Field names differ from the parameter names: packageProductId goes out as "mealProductId",
     * number as "quantity" and shopId as "mealProductTypeId", all three signed.
     */
    public Observable<BaseBean> addMealToCart(int packageProductId, int number,int shopId){
        HttpParams params = new HttpParams();
        params.put("mealProductId",packageProductId);
        params.put("quantity", number);
        params.put("mealProductTypeId",shopId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("mealProductId",packageProductId);
        json.put("quantity", number);
        json.put("mealProductTypeId",shopId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.addMealToCart(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * The recharge packages of every tier. This call takes no body and is signed over an empty
     * params map.
     */
    public Observable<CheerListBean> getCheerList() {
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.listCheers(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * cheerId is signed and sent to buyCheer, returning the same CheerRechargeOrder type as
     * createCheerRecharge.
     */
    public Observable<CheerRechargeOrder> getCheerRecharge(String cheerId) {
        HttpParams params = new HttpParams();
        params.put("cheerId", cheerId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("cheerId", cheerId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.buyCheer(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Only orderSn and payChannel are signed; payId is added to the body alone, under the key
     * "amount". For orderSn "A1", payId "99.00" and payWay "2" the body holds all three values
     * while the signature covers just "A1" and "2". confirmPayChannel builds the same request for
     * selectPayAccountPeriod.
     */
    public Observable<SelectPayChannel> selectPayChannel(String orderSn, String payId, String payWay){
        HttpParams params = new HttpParams();
        params.put("orderSn", orderSn);
        params.put("payChannel", payWay);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderSn);
        json.put("payChannel", payWay);
        json.put("amount", payId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.selectPayChannel(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * mobile is sent as "phone" together with authCode and the numeric id, all signed, through
     * updatePhone.
     */
    public Observable<BaseBean> verifyPhoneAuthCode(String mobile, String authCode,int id) {
        HttpParams params = new HttpParams();
        params.put("phone", mobile);
        params.put("authCode", authCode);
        params.put("id", id);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("phone", mobile);
        json.put("authCode", authCode);
        json.put("id",id);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.updatePhone(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Sends orderSn through the service's confirmReceipt, not through a payment call.
     */
    public Observable<BaseBean> payOrder(String orderNo){
        HttpParams params = new HttpParams();
        params.put("orderSn", orderNo);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderNo);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.confirmReceipt(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * addressId is signed and sent as a string through deleteAddress.
     */
    public Observable<BaseBean> deleteAddress(String addressId) {
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("addressId", addressId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.deleteAddress(validateKey, validateTime, "YOUR_API_KEY", body);
    }


    /**
     * Same phone and authCode keys as verifyPhoneAuthCode, but with smsType instead of id, through
     * checkAuthCode.
     */
    public Observable<BaseBean> verifySmsCode(String mobile, String authCode,String type) {
        HttpParams params = new HttpParams();
        params.put("phone", mobile);
        params.put("authCode", authCode);
        params.put("smsType", type);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("phone", mobile);
        json.put("authCode", authCode);
        json.put("smsType", type);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.checkAuthCode(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Same params, body and signature split as selectPayChannel: payId is body-only under
     * "amount". The only difference is the service method, selectPayAccountPeriod.
     */
    public Observable<SelectPayChannel> confirmPayChannel(String orderSn,String payId,String payWay) {
        HttpParams params = new HttpParams();
        params.put("orderSn", orderSn);
        params.put("payChannel", payWay);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn",orderSn);
        json.put("payChannel", payWay);
        json.put("amount", payId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.selectPayAccountPeriod(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * status, pageNum and pageSize are signed and sent as numbers through listIntegral.
     */
    public Observable<IntegralListBean> getIntegralList(int status, int pageNum, int pageSize) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listIntegral(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * All five fields are signed and sent whatever loginType is. When a caller passes null for
     * fields a login type does not use, fastjson's default leaves those keys out of the body.
     */
    public Observable<UserData> login(String type, String phone, String authCode,
                                      String username, String password) {
        HttpParams params = new HttpParams();
        params.put("loginType", type);
        params.put("phone", phone);
        params.put("authCode", authCode);
        params.put("username", username);
        params.put("password", password);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("loginType", type);
        json.put("phone", phone);
        json.put("authCode", authCode);
        json.put("username", username);
        json.put("password", password);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.login(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Four ints are signed and sent under the same names as the parameters, through
     * updateCartQuantity.
     */
    public Observable<BaseBean> updateCartItem(int id, int operating, int quantity, int skuId) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("operating", operating);
        params.put("quantity", quantity);
        params.put("skuId", skuId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("operating", operating);
        json.put("quantity", quantity);
        json.put("skuId", skuId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.updateCartQuantity(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * pageNum and pageSize go only into the body; the signed map stays empty, unlike
     * getRechargeList or getInviteList, which sign their paging fields.
     */
    public Observable<DelayOrderInfo> getDelayOrders(int pageNum, int pageSize) {
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listPeriodOrders(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Bodyless call, signed over an empty map, that goes through the service's logout and returns
     * BaseBean.
     */
    public Observable<BaseBean> getAppConfig() {
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        return apiService.logout(validateKey, validateTime, "YOUR_API_KEY");
    }

    /**
     * phone, authCode, password and smsType are all signed and sent through updatePasswordByPhone.
     */
    public Observable<BaseBean> resetPassword(String phone, String authCode, String password, String type) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("authCode", authCode);
        params.put("password", password);
        params.put("smsType", type);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("authCode", authCode);
        json.put("password", password);
        json.put("smsType", type);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.updatePasswordByPhone(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * pic and the numeric id are both signed and sent through uploadAuthData.
     */
    public Observable<UploadCompanyImage> uploadCompanyImage(String pic,int id) {
        HttpParams params = new HttpParams();
        params.put("pic", pic);
        params.put("id", id);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("pic", pic);
        json.put("id", id);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.uploadAuthData(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Four ints are signed; activity is put only into the body, so it never affects the signature,
     * and a null activity is simply omitted from the JSON.
     */
    public Observable<ProductSearch> searchProducts(int brandId, int pageNum, int pageSize, int productCategoryId, String activity) {
        HttpParams params = new HttpParams();
        params.put("brandId", brandId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("productCategoryId", productCategoryId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("brandId", brandId);
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        json.put("productCategoryId", productCategoryId);
        json.put("activity", activity);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listSearchedProducts(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * keyword and the paging ints are signed and sent through searchSimple; a null keyword leaves
     * that key out of the body.
     */
    public Observable<Search> searchGoods(String keyword, int pageNum, int pageSize) {
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.searchSimple(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * productId, quantity (from number) and skuId are signed and sent as numbers through
     * addToCart.
     */
    public Observable<BaseBean> addToCart(int productId, int number, int skuId){
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("quantity", number);
        params.put("skuId", skuId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        json.put("quantity", number);
        json.put("skuId", skuId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.addToCart(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * description is sent under the key "sp1", both signed and in the body, alongside productId.
     */
    public Observable<NaturesBean> getProductNatures(int productId, String description) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("sp1", description);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("productId", productId);
        json.put("sp1", description);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.getNatureList(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Signs nine order fields and sends them together with three body-only flags: logisticsType,
     * useCoupon as isUseCoupon and useCouponS as isUseCouponS. The two coupon ints are adjacent
     * and of the same type, so swapping them at a call site changes which flag is set without any
     * compile error.
     */
    public Observable<CalculateOrder> calculateOrder(String couponMoney, int couponId,
                                                     String freightAmount, int memberId,
                                                     String remark, List<OrderProductList> cateProductDtos,
                                                     String payAmount,String address, String orderValue,
                                                     int logisticsType,int useCoupon, int useCouponS) {

        HttpParams params = new HttpParams();
        params.put("couponAmount", couponMoney);
        params.put("couponId", couponId);
        params.put("freightAmount", freightAmount);
        params.put("memberId", memberId);
        params.put("message", remark);
        // The same List object goes into both maps. In the body fastjson serialises it as a JSON
        // array of OrderProductList objects; an empty list is sent as [].
        params.put("cateProductDtos", cateProductDtos);
        params.put("payAmount", payAmount);
        // address is sent as "receiveAddressId" and orderValue as "buyType"; the names differ from
        // the parameters in both maps.
        params.put("receiveAddressId", address);
        params.put("buyType", orderValue);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("couponAmount", couponMoney);
        json.put("couponId", couponId);
        json.put("freightAmount", freightAmount);
        json.put("memberId", memberId);
        json.put("message", remark);
        json.put("cateProductDtos", cateProductDtos);
        json.put("payAmount", payAmount);
        json.put("receiveAddressId", address);
        json.put("buyType", orderValue);
        // These three flags are added after signing and exist only in the body.
        json.put("logisticsType", logisticsType);
        json.put("isUseCouponS", useCouponS);
        json.put("isUseCoupon", useCoupon);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.calculateOrder(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Builds the same nine signed fields and the same body as calculateOrder, plus useTime sent as
     * isUseAccountPeriod. The two methods share no code, so a change to a common field has to be
     * made in both.
     */
    public Observable<CreateOrder> createOrder(String couponMoney, int couponId,
                                               String freightAmount, int memberId,
                                               String remark, List<OrderProductList> cateProductDtos,
                                               String payAmount,String address, String orderValue,
                                               int logisticsType,int useCoupon, int useCouponS, int useTime) {

        HttpParams params = new HttpParams();
        params.put("couponAmount", couponMoney);
        params.put("couponId", couponId);
        params.put("freightAmount", freightAmount);
        params.put("memberId", memberId);
        params.put("message", remark);
        params.put("cateProductDtos", cateProductDtos);
        params.put("payAmount", payAmount);
        params.put("receiveAddressId", address);
        params.put("buyType", orderValue);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("couponAmount", couponMoney);
        json.put("couponId", couponId);
        json.put("freightAmount", freightAmount);
        json.put("memberId", memberId);
        json.put("message", remark);
        json.put("cateProductDtos", cateProductDtos);
        json.put("payAmount", payAmount);
        json.put("receiveAddressId", address);
        json.put("buyType", orderValue);
        json.put("logisticsType", logisticsType);
        json.put("isUseCoupon", useCoupon);
        json.put("isUseCouponS", useCouponS);
        // isUseAccountPeriod is the only field createOrder sends that calculateOrder does not;
        // like the other flags it is outside the signature.
        json.put("isUseAccountPeriod", useTime);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.createOrder(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * code is sent under the key "addressId"; all four fields are signed and in the body.
     */
    public Observable<OrderList> getOrderList(int status, String code, int pageNum, int pageSize) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("addressId", code);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("status", status);
        json.put("addressId", code);
        json.put("pageNum", pageNum);
        json.put("pageSize", pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listOrders(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Sends orderSn through the service's cancelOrder; the public cancelOrder above uses
     * selectAccountPeriod instead.
     */
    public Observable<BaseBean> deleteOrder(String orderNo) {
        HttpParams params = new HttpParams();
        params.put("orderSn", orderNo);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", orderNo);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.cancelOrder(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Eight fields, all signed and sent. Renamed on the wire: consignee to "name", consigneePhone
     * to "phone", provinceCode to "provCode", addressCode to "regionCode", addressDetail to
     * "detailAddress" and projectname to "projectName".
     */
    public Observable<BaseBean> addAddress(String consignee, String consigneePhone,
                                           int defaultStatus, int provinceCode,
                                           int cityCode, int addressCode,
                                           String addressDetail, String projectname) {
        HttpParams params = new HttpParams();
        params.put("name", consignee);
        params.put("phone", consigneePhone);
        params.put("defaultStatus", defaultStatus);
        params.put("provCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("regionCode", addressCode);
        params.put("detailAddress", addressDetail);
        params.put("projectName", projectname);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("name", consignee);
        json.put("phone", consigneePhone);
        json.put("defaultStatus", defaultStatus);
        json.put("provCode", provinceCode);
        json.put("cityCode", cityCode);
        json.put("regionCode", addressCode);
        json.put("detailAddress", addressDetail);
        json.put("projectName", projectname);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.addAddress(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Same eight fields and renamings as addAddress, preceded by the string addressId that selects
     * the address to change.
     */
    public Observable<BaseBean> updateAddress(String addressId, String consignee,
                                              String consigneePhone, int defaultStatus,
                                              int provinceCode, int cityCode,
                                              int addressCode, String addressDetail, String projectName) {
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        params.put("name", consignee);
        params.put("phone", consigneePhone);
        params.put("defaultStatus", defaultStatus);
        params.put("provCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("regionCode", addressCode);
        params.put("detailAddress", addressDetail);
        params.put("projectName", projectName);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("addressId", addressId);
        json.put("name", consignee);
        json.put("phone", consigneePhone);
        json.put("defaultStatus", defaultStatus);
        json.put("provCode", provinceCode);
        json.put("cityCode", cityCode);
        json.put("regionCode", addressCode);
        json.put("detailAddress", addressDetail);
        json.put("projectName", projectName);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.updateAddress(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * The id list is serialised as a JSON array, e.g. [3, 7] gives {"cartIds":[3,7]}; an empty
     * list sends {"cartIds":[]}.
     */
    public Observable<BaseBean> removeFromCart(List<Integer> ids){
        HttpParams params = new HttpParams();
        params.put("cartIds",ids);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("cartIds", ids);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.deleteCart(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * status is only in the body; the signature covers an empty map, so the signed input is the
     * same for every status value.
     */
    public Observable<Coupon> getCoupons(int status) {
        HttpParams params = new HttpParams();
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("status", status);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listCoupons(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * page is sent as "pageNum"; both paging fields are signed and in the body.
     */
    public Observable<RechargeListBean> getRechargeList(int page,int pageSize) {
        HttpParams params = new HttpParams();
        params.put("pageNum",page);
        params.put("pageSize",pageSize);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("pageNum", page);
        json.put("pageSize", pageSize);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.listRechargeLogs(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * page, size and productId are signed and sent; productType only chooses the service method
     * and is never sent.
     */
    public Observable<Evaluate> getEvaluations(int page,int size,int productId, int productType) {
        HttpParams params = new HttpParams();
        params.put("pageNum", page);
        params.put("pageSize", size);
        params.put("productId", productId);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("pageNum", page);
        json.put("pageSize", size);
        json.put("productId", productId);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        // Only productType 1 reaches listProductComments; 0, 2 or any other value goes to
        // listMealProductComments, with the same body and signature in both cases.
        if (productType == 1)
            return apiService.listProductComments(validateKey, validateTime, "YOUR_API_KEY", body);
        else
            return apiService.listMealProductComments(validateKey, validateTime, "YOUR_API_KEY", body);
    }

    /**
     * Renamed on the wire: packageProductId goes out as "orderSn", shopId as "skuId", content as
     * "comment" and the three URLs as img1, img2 and img3. Seven fields are signed;
     * mealProductTypeId is not.
     */
    public Observable<BaseBean> submitEvaluation(String packageProductId, String mealProductTypeId, int productId, int shopId,
                                                 String content, String urlMain, String urlCustom, String urlQuality) {
        HttpParams params = new HttpParams();
        params.put("orderSn", packageProductId);
        params.put("productId", productId);
        params.put("skuId", shopId);
        params.put("comment", content);
        params.put("img1", urlMain);
        params.put("img2", urlCustom);
        params.put("img3", urlQuality);
        String validateTime = DateUtils.formatDate(new Date());
        String validateKey = AppUtils.generateSign(params, validateTime);
        JSONObject json = new JSONObject();
        json.put("orderSn", packageProductId);
        // mealProductTypeId is added only to the body, after the signature has been computed.
        json.put("mealProductTypeId", mealProductTypeId);
        json.put("productId", productId);
        json.put("skuId", shopId);
        json.put("comment", content);
        json.put("img1", urlMain);
        json.put("img2", urlCustom);
        json.put("img3", urlQuality);
        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, json.toJSONString());
        return apiService.commentOrder(validateKey, validateTime, "YOUR_API_KEY", body);
    }


}
