/*
 * Declares each server endpoint the app calls as a Retrofit method that returns an RxJava 1
 * Observable of a response bean. When that Observable is subscribed, Retrofit builds one POST from
 * the annotations. The first three String arguments become headers in the order validateKey,
 * validateTime, key, and the RequestBody, where a method takes one, is sent as given. The response
 * text then passes through ResponseConverter, which parses it into the method's declared return
 * type, so that type alone decides which fields are read. Several endpoints share one bean type,
 * as noted at the methods below.
 */
package com.torranor.material.network.api;

import com.torranor.material.base.bean.BaseBean;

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
import com.torranor.material.network.bean.IntegralListBean;
import com.torranor.material.network.bean.IntegralTaskBean;
import com.torranor.material.network.bean.InviteListBean;
import com.torranor.material.network.bean.MsgCode;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.OrderDetail;
import com.torranor.material.network.bean.OrderList;
import com.torranor.material.network.bean.OrderNumBean;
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

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service behind ApiClient. One scheme for every call:
 *   POST {baseUrl}api/<methodName>   (relative path, so a base URL with a path keeps it)
 *   headers  validateKey: <sign>, validateTime: <yyyyMMddHHmmss>, key: <api key>
 *   body     the JSON object built by the ApiClient wrapper (Content-Type application/json);
 *            methods without a RequestBody parameter send an empty body.
 *   response JSON {"code", "message", "data"} read into the declared bean by ResponseConverter.
 */
public interface MaterialApi {

    /**
     * Returns the same Banner type as listBanners and listActivityBanners. Banner.DataBean has
     * three separate lists, so the caller reads the list this response fills and null-checks the
     * others, because a list absent from the JSON stays null.
     */
    @POST("api/getHomePopupInfo")
    Observable<Banner> getHomePopupInfo(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    /**
     * Takes a body, unlike the header-only list calls, and the body's fields are set by whoever
     * builds it, not here. The result is a QueryAddress, a different type from the Address list
     * that listAddresses returns.
     */
    @POST("api/getAreaInfo")
    Observable<QueryAddress> getAreaInfo(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * The three headers are plain Strings in the same order on every method, so swapping two
     * arguments still compiles and only goes wrong at the server. A null value makes Retrofit
     * leave that header out.
     */
    @POST("api/listBanners")
    Observable<Banner> listBanners(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    /**
     * Returns UserData, the same type as register and login, so a change to UserData changes how
     * all three responses are parsed.
     */
    @POST("api/findMemberInfo")
    Observable<UserData> findMemberInfo(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * getMemberFee, getRechargeFee and buyCheer all return CheerRechargeOrder. A field that only
     * one of these responses carries is left null or zero by fastjson in the others.
     */
    @POST("api/getMemberFee")
    Observable<CheerRechargeOrder> getMemberFee(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getRechargeFee")
    Observable<CheerRechargeOrder> getRechargeFee(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/findGuidanceInfo")
    Observable<GuidanceData> findGuidanceInfo(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Nothing is sent until the Observable is subscribed, and each new subscription sends the
     * request again, so resubscribing (for a retry, say) repeats the POST.
     */
    @POST("api/getNewVersion")
    Observable<UpdateData> getNewVersion(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getOrderNumber")
    Observable<OrderNumBean> getOrderNumber(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listMealProductCategories")
    Observable<PackageProduct> listMealProductCategories(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    @POST("api/listProductCategories")
    Observable<GoodsType> listProductCategories(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    @POST("api/listHomeProductCategories")
    Observable<Recommend> listHomeProductCategories(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    /**
     * Returns the bare BaseBean, like every update, delete and confirm call in this interface;
     * fastjson fills only the fields BaseBean declares, so the caller learns the outcome from
     * those alone.
     */
    @POST("api/updateNickname")
    Observable<BaseBean> updateNickname(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Shares UserHeadImage with uploadAvatar, so both uploads are read by the same result type;
     * the payload travels only in the RequestBody the caller builds.
     */
    @POST("api/uploadOrderPhoto")
    Observable<UserHeadImage> uploadOrderPhoto(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/selectAccountPeriod")
    Observable<BaseBean> selectAccountPeriod(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/register")
    Observable<UserData> register(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/updateGetuiInfo")
    Observable<BaseBean> updateGetuiInfo(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Returns PackageProductDetail, which is a different type from the ProductDetail that
     * getProductDetail returns.
     */
    @POST("api/getPackageProductDetail")
    Observable<PackageProductDetail> getPackageProductDetail(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getFreight")
    Observable<Freight> getFreight(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getOrderInfo")
    Observable<OrderDetail> getOrderInfo(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Each subscription is one POST, so polling this status means subscribing again, and every
     * poll sends whatever header values the caller passes at that moment.
     */
    @POST("api/getPayStatus")
    Observable<PayStatus> getPayStatus(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/queryEffectTime")
    Observable<EffectTime> queryEffectTime(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/uploadAvatar")
    Observable<UserHeadImage> uploadAvatar(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listPackageProducts")
    Observable<ProductPackage> listPackageProducts(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getCartTotalAmount")
    Observable<CarTotalBean> getCartTotalAmount(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Third call that returns Banner; its lists are read as described at getHomePopupInfo.
     */
    @POST("api/listActivityBanners")
    Observable<Banner> listActivityBanners(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    @POST("api/reorder")
    Observable<BaseBean> reorder(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * The result's data.availableMoney is a String kept exactly as the server wrote it, so the
     * caller parses it before any arithmetic.
     */
    @POST("api/calculateAmount")
    Observable<CalculatorResult> calculateAmount(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getIntegralTask")
    Observable<IntegralTaskBean> getIntegralTask(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    @POST("api/getProductDetail")
    Observable<ProductDetail> getProductDetail(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Returns Address, whose data is a list of Address.DataBean entries; an empty JSON array gives
     * an empty list, while a missing data field leaves it null.
     */
    @POST("api/listAddresses")
    Observable<Address> listAddresses(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Returns MsgCode, whereas checkAuthCode returns only BaseBean.
     */
    @POST("api/getAuthCode")
    Observable<MsgCode> getAuthCode(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listInvites")
    Observable<InviteListBean> listInvites(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Returns CarGoods, a list of sections that each hold their own list of GoodsListBean lines,
     * so a caller walks two levels to reach each line.
     */
    @POST("api/listCart")
    Observable<CarGoods> listCart(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    /**
     * Both cart-adding calls, this one and addToCart, return BaseBean, so neither yields the cart
     * contents; a fresh view of the cart comes from listCart, which returns CarGoods.
     */
    @POST("api/addMealToCart")
    Observable<BaseBean> addMealToCart(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listCheers")
    Observable<CheerListBean> listCheers(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    @POST("api/buyCheer")
    Observable<CheerRechargeOrder> buyCheer(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * selectPayChannel and selectPayAccountPeriod both return SelectPayChannel, so one handler can
     * read either result.
     */
    @POST("api/selectPayChannel")
    Observable<SelectPayChannel> selectPayChannel(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/updatePhone")
    Observable<BaseBean> updatePhone(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/confirmReceipt")
    Observable<BaseBean> confirmReceipt(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/deleteAddress")
    Observable<BaseBean> deleteAddress(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/checkAuthCode")
    Observable<BaseBean> checkAuthCode(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/selectPayAccountPeriod")
    Observable<SelectPayChannel> selectPayAccountPeriod(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listIntegral")
    Observable<IntegralListBean> listIntegral(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * login, register and findMemberInfo share UserData, so one parsing path serves all three.
     */
    @POST("api/login")
    Observable<UserData> login(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/updateCartQuantity")
    Observable<BaseBean> updateCartQuantity(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listPeriodOrders")
    Observable<DelayOrderInfo> listPeriodOrders(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Header-only like listCart: the request carries nothing but the three headers.
     */
    @POST("api/logout")
    Observable<BaseBean> logout(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key);

    @POST("api/updatePasswordByPhone")
    Observable<BaseBean> updatePasswordByPhone(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Returns UploadCompanyImage, a type of its own, unlike the two photo uploads that share
     * UserHeadImage.
     */
    @POST("api/uploadAuthData")
    Observable<UploadCompanyImage> uploadAuthData(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * The two search calls have different result types, ProductSearch here and Search for
     * searchSimple, so their results cannot be parsed or handled as the same bean.
     */
    @POST("api/listSearchedProducts")
    Observable<ProductSearch> listSearchedProducts(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/searchSimple")
    Observable<Search> searchSimple(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/addToCart")
    Observable<BaseBean> addToCart(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/getNatureList")
    Observable<NaturesBean> getNatureList(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * calculateOrder and createOrder are separate calls with separate bodies and result types.
     * Nothing in this interface ties the second to the first, so any order between them is kept by
     * the caller.
     */
    @POST("api/calculateOrder")
    Observable<CalculateOrder> calculateOrder(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/createOrder")
    Observable<CreateOrder> createOrder(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listOrders")
    Observable<OrderList> listOrders(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/cancelOrder")
    Observable<BaseBean> cancelOrder(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/addAddress")
    Observable<BaseBean> addAddress(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/updateAddress")
    Observable<BaseBean> updateAddress(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/deleteCart")
    Observable<BaseBean> deleteCart(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listCoupons")
    Observable<Coupon> listCoupons(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listRechargeLogs")
    Observable<RechargeListBean> listRechargeLogs(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * listProductComments and listMealProductComments both return Evaluate, so one adapter or
     * parser can serve both comment lists.
     */
    @POST("api/listProductComments")
    Observable<Evaluate> listProductComments(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    @POST("api/listMealProductComments")
    Observable<Evaluate> listMealProductComments(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);

    /**
     * Returns BaseBean like cancelOrder and reorder, so success or failure is read from BaseBean's
     * fields alone.
     */
    @POST("api/commentOrder")
    Observable<BaseBean> commentOrder(@Header("validateKey") String validateKey, @Header("validateTime") String validateTime, @Header("key") String key, @Body RequestBody body);
}
