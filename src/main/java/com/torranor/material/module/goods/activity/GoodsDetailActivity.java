/*
 * Shows one product's detail screen and lets the user pick a spec, set a quantity, choose a
 * delivery address, add the product to the cart or go straight to order confirmation. initData
 * reads the product id from the intent and asks the presenter for the product and, when a user is
 * stored, the address list. The dealGoodsDetail, dealNatureList, dealAddressList, dealFreight and
 * dealAddCar callbacks fill the views and update the shared state: selected sku and nature, skuId,
 * address, canDeliver. EventBus is registered in configViews and unregistered in onDestroy, so the
 * three @Subscribe handlers only run while the screen exists.
 */
package com.torranor.material.module.goods.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.app.shop.presenter.GoodsDetailPresenterImpl;
import com.torranor.material.app.shop.view.GoodsDetailView;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.AddressDataHolder;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.IntValue;
import com.torranor.material.event.SignalEvent;
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.goods.adapter.BannerPagerAdapter;
import com.torranor.material.module.goods.dialog.SelectAddressPopup;
import com.torranor.material.module.goods.fragment.EvaluateFragment;
import com.torranor.material.module.goods.fragment.FragmentListPagerAdapter;
import com.torranor.material.module.goods.fragment.RichTextFragment;
import com.torranor.material.module.goods.view.CustomViewPager;
import com.torranor.material.module.goods.view.LabelsView;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.module.mine.activity.AddressAddActivity;
import com.torranor.material.network.bean.Address;
import com.torranor.material.network.bean.Freight;
import com.torranor.material.network.bean.Natures;
import com.torranor.material.network.bean.NaturesBean;
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.KeyboardListener;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.SoftInputAdjuster;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.m7.imkfsdk.KfStartHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity behind GoodsDetailView; the injected presenter issues the requests and answers through
 * the deal* methods, each of which dismisses the loading dialog except dealNatureList.
 */
public class GoodsDetailActivity extends BaseRVActivity<GoodsDetailPresenterImpl> implements GoodsDetailView {
    @BindView(R.id.iv_add) ImageView ivAdd;
    @BindView(R.id.iv_reduce) ImageView ivReduce;
    @BindView(R.id.fl_type) LabelsView flType;
    @BindView(R.id.fl_type_second) LabelsView flTypeSecond;
    @BindView(R.id.ll_spec) LinearLayout llSpec;
    @BindView(R.id.ll_old_price) LinearLayout llOldPrice;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_freight) TextView tvFreight;
    @BindView(R.id.tv_image_index) TextView tvImageIndex;
    @BindView(R.id.tv_image_number) TextView tvImageNumber;
    @BindView(R.id.tv_goods_info) TextView tvGoodsInfo;
    @BindView(R.id.tv_current_price) TextView tvCurrentPrice;
    @BindView(R.id.tv_old_price) TextView tvOldPrice;
    @BindView(R.id.tv_rebate) TextView tvRebate;
    @BindView(R.id.tv_brand) TextView tvBrand;
    @BindView(R.id.tv_service_fee) TextView tvServiceFee;
    @BindView(R.id.tv_sale_number) TextView tvSaleNumber;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_describe) TextView tvDescribe;
    @BindView(R.id.tv_specs) TextView tvSpecs;
    @BindView(R.id.tv_evaluate) TextView tvEvaluate;
    @BindView(R.id.tv_add_address) TextView tvAddAddress;
    @BindView(R.id.view_pager) CustomViewPager viewPager;
    @BindView(R.id.view_describe_top) View viewDescribeTop;
    @BindView(R.id.view_describe) View viewDescribe;
    @BindView(R.id.view_specs_top) View viewSpecsTop;
    @BindView(R.id.view_evaluate) View viewEvaluate;
    @BindView(R.id.view_specs) View viewSpecs;
    @BindView(R.id.view_evaluate_top) View viewEvaluateTop;
    @BindView(R.id.et_goods_number) EditText etGoodsNumber;
    @BindView(R.id.banner) CommonBanner banner;
    /**
     * Null means no logged-in user; the Login screen is opened instead of cart, buy, service and
     * address actions. It is re-read from PreferenceStore in initData, before building an order,
     * and on every SignalEvent.
     */
    private UserBean user;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Set only when a first-level label is selected; while it is null the second-level labels
     * refuse any selection.
     */
    private ProductDetail.Sku selectedSku;
    /**
     * Nature picked in the second-level labels; refreshPrice and the buy-now order take their id,
     * prices, fee, sp1 and nature text from it.
     */
    private Natures selectedNature;
    private ProductDetail.DataBean productDetail;
    private SelectAddressPopup addressPopup;
    /**
     * Copied from the product; with a member status of 1, value 1 switches refreshPrice to the
     * rebate display.
     */
    private int activityType;
    /**
     * Starts true, so cart and buy are allowed until a freight answer says otherwise; dealFreight
     * sets it from the response code.
     */
    private boolean canDeliver = true;
    /**
     * Replaced by the server list on every non-empty answer and cleared on an empty one; the
     * address popup shows it.
     */
    List<Address.DataBean> addressList = new ArrayList<>(16);
    /**
     * Stays 0 until refreshPrice copies the selected nature's id, so a value above 0 means a spec
     * is chosen; it gates the plus button, add to cart and buy now.
     */
    private int skuId = 0;
    private int productId;
    /**
     * Page whose height was last reset; starts at 0 to match the first page shown.
     */
    private int currentPage = 0;
    /**
     * Order quantity, kept between 1 and 999 by the buttons; typed text is parsed back into it
     * when the field loses focus.
     */
    private int quantity = 1;
    /**
     * Decides what dealAddressList does with a non-empty list: 0 selects the first address and
     * loads its freight, 1 only refreshes the open popup.
     */
    private int addressMode = 0;
    /**
     * Requested as a group before the customer-service chat is started.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private Address.DataBean selectedAddress;

    /**
     * Runs only from the permission-granted callback, which is reached only when user is non-null;
     * the user's id is sent as a string.
     */
    private void startCustomerService() {
        new KfStartHelper(GoodsDetailActivity.this).initSdkChat("YOUR_CUSTOMER_SERVICE_ACCESS_ID",
                user.getPhone(), "" + user.getId());
    }

    /**
     * Sets up the title-bar fade on scroll and the hook that drops the quantity field's focus when
     * the keyboard closes.
     */
    private void initListeners() {
        // Fade the title bar in while the content scrolls under it
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Read on each scroll because the bar may not be measured when the listener is set up.
            int titleHeight = rlTitle.getHeight();
            // At the top the bar and title are fully transparent; at or past the bar height they
            // are opaque.
            if (scrollY == 0) {
                rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white_color), 0));
                tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.light_black_color), 0));
            } else if (Math.abs(scrollY) >= titleHeight) {
                rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white_color), 255));
                tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.light_black_color), 255));
            } else {
                // Reached only when 0 < |scrollY| < titleHeight, which needs titleHeight above 0,
                // so the ratio of scrollY to titleHeight is never a division by zero; that ratio
                // is scaled to an alpha between 0 and 255.
                int num = NumberUtils.multiplyToInt(NumberUtils.divideInts(scrollY, titleHeight), 255);
                rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white_color), num));
                tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.light_black_color), num));
            }
        });
        KeyboardListener.create(this).setListener(new KeyboardListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {
                // Losing focus runs the field's focus listener, which parses and normalises the
                // typed quantity.
                etGoodsNumber.clearFocus();
            }
        });
    }

    /**
     * Wires the quantity stepper and field and sets the initial look of the old price and image
     * counter.
     */
    private void initInputListeners() {
        etGoodsNumber.setCursorVisible(false);
        // Adds the strike-through flag on top of the existing paint flags so the old price reads
        // as crossed out.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The banner counter is 1-based; the page listener set in dealGoodsDetail writes index +
        // 1.
        tvImageIndex.setText("1");
        ivAdd.setOnClickListener(v -> {
            // Increments need a chosen spec and stop at 999, so 999 pressed again stays 999.
            if (skuId <= 0) {
                ToastUtils.getInstance().show(this, "请选择商品规格");
                return;
            }
            if (quantity >= 999) {
                return;
            }
            quantity += 1;
            etGoodsNumber.setText(NumberUtils.intToString(quantity));
        });
        ivReduce.setOnClickListener(v -> {
            // Decrements never go below 1.
            if (quantity > 1) {
                quantity -= 1;
                etGoodsNumber.setText(NumberUtils.intToString(quantity));
            }
        });
        etGoodsNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etGoodsNumber.setCursorVisible(false);
                // A parse result of 0 becomes 1, and the field is rewritten with the final value
                // so text and quantity agree.
                quantity = NumberUtils.parseIntSafe(etGoodsNumber.getText().toString());
                if (quantity == 0) {
                    quantity = 1;
                }
                etGoodsNumber.setText(NumberUtils.intToString(quantity));
            } else {
                etGoodsNumber.setCursorVisible(true);
            }
        });
    }

    /**
     * Copies the nature id into skuId, then picks one of three price layouts by login and member
     * status and activityType.
     */
    private void refreshPrice() {
        skuId = selectedNature.getId();
        // The fee text is set first whatever the layout; a fee of 0 shows a fixed no-fee label
        // instead of an amount.
        if (selectedNature.getServiceFee() == 0) {
            tvServiceFee.setText("免服务费");
        } else {
            tvServiceFee.setText("含服务费￥" + NumberUtils.formatDoubleOrZero(selectedNature.getServiceFee()));
        }
        // With no user, or an account status other than 1, only the plain price is shown, with no
        // old price, fee or rebate.
        if (ValueUtils.isNull(user) || user.getUmsMemberAccount().getStatus() != 1) {
            llOldPrice.setVisibility(View.GONE);
            tvServiceFee.setVisibility(View.GONE);
            tvRebate.setVisibility(View.GONE);
            tvCurrentPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(selectedNature.getPrice())));
        } else {
            if (activityType == 1) {
                tvRebate.setVisibility(View.VISIBLE);
                llOldPrice.setVisibility(View.GONE);
                tvServiceFee.setVisibility(View.GONE);
                // Rebate points are (price - promotionPrice) × 10, so a price of 120 and a
                // promotion price of 100 give 200 points, shown after the regular price.
                double rebate = NumberUtils.subtractDoubles(selectedNature.getPrice(), selectedNature.getPromotionPrice());
                rebate = NumberUtils.multiplyDoubles(rebate, 10d);
                tvRebate.setText(AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(rebate) + "积分"));
                tvCurrentPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(selectedNature.getPrice())));
            } else {
                tvRebate.setVisibility(View.GONE);
                llOldPrice.setVisibility(View.VISIBLE);
                tvServiceFee.setVisibility(View.VISIBLE);
                // Otherwise the promotion price is the current price and the regular price is
                // shown struck through beside it.
                tvCurrentPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(selectedNature.getPromotionPrice())));
                tvOldPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(selectedNature.getPrice())));
            }
        }
    }

    /**
     * The productId extra is read by initData; if it is absent there, 0 is used.
     */
    public static void startActivity(Context context, int productId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressAddEvent(IntValue message) {
        showDialog();
        addressMode = message.value;
        presenter.loadAddressList();
    }

    @Override
    public void configViews() {
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        SoftInputAdjuster.assistActivity(this);
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white_color);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(R.color.white_color);
        immersionBar.init();
        tvTitle.setText(R.string.goods_detail);
        initInputListeners();
        initListeners();
        // Banner keeps a 750:740 width-to-height ratio
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Height is screen width × 740 / 750, so a 1080-pixel-wide screen gives about 1065 pixels.
        params.height = NumberUtils.multiplyToInt(NumberUtils.divideInts(DensityUtils.getScreenWidth(this), 750), 740);
        banner.setLayoutParams(params);
    }

    @Override
    public void dealAddCar(BaseBean data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            ToastUtils.getInstance().show(this, "加入购物车成功");
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, data.getCode())) {
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this, 3);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void dealAddressList(Address data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            if (ValueUtils.isListNotEmpty(data.getData())) {
                tvAddAddress.setVisibility(View.GONE);
                addressList = data.getData();
                switch (addressMode) {
                    case 0:
                        // Mode 0 takes the first address as the delivery address and asks for its
                        // freight.
                        selectedAddress = addressList.get(0);
                        tvAddress.setText(selectedAddress.getAddress() + selectedAddress.getDetailAddress());
                        presenter.loadFreight(selectedAddress.getAddressId());
                        break;
                    case 1:
                        if (ValueUtils.isNotNull(addressPopup)) {
                            addressPopup.updateAddresses(addressList);
                        }
                        break;
                }
            } else {
                // An empty list clears the chosen address and freight and shows the add-address
                // entry instead.
                addressList.clear();
                selectedAddress = null;
                tvAddress.setText("");
                tvFreight.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dealFreight(Freight data) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            canDeliver = true;
            tvFreight.setVisibility(View.VISIBLE);
            tvFreight.setText(formatFreight(NumberUtils.formatDoubleDefault(data.getData().getFeightFee())));
        } else {
            canDeliver = false;
            tvFreight.setVisibility(View.GONE);
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void dealGoodsDetail(ProductDetail data) {
        dismissDialog();
        if (NetworkConfig.successCode.equals(data.getCode())) {
            productDetail = data.getData();
            String bannerStr = productDetail.getAlbumPics();
            if (ValueUtils.isStringNotEmpty(bannerStr)) {
                // Album pictures arrive as one comma-separated string; the piece count drives both
                // the banner pages and the image total.
                String[] bannerArray = bannerStr.split(",");
                tvImageNumber.setText(NumberUtils.intToString(bannerArray.length));
                // The adapter is created once and reused if the detail is delivered again.
                if (ValueUtils.isNull(bannerAdapter)) {
                    bannerAdapter = new BannerPagerAdapter(bannerArray, this);
                }
                banner.setAdapter(bannerAdapter);
                banner.setPageCount(bannerArray.length);
                banner.inflate();
                banner.setPageMargins(10, 0);
                banner.attach();
                banner.setPageListener((CommonBanner.PageSelectListener) index -> tvImageIndex.setText(NumberUtils.intToString(index + 1)));
            }
            tvGoodsInfo.setText(productDetail.getName());
            activityType = productDetail.getActivity();
            // Shows the minimum price until a nature is chosen and refreshPrice replaces it.
            tvCurrentPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(productDetail.getMinPrice())));
            tvBrand.setText(productDetail.getBrandName());
            tvSaleNumber.setText(formatSales(productDetail.getSale()));
            List<ProductDetail.Sku> skuList = productDetail.getSkuList();
            // First-level labels show each sku's sp1; selecting one asks for the natures that
            // match that sp1.
            flType.setLabels(skuList, (label, position, data1) -> data1.getSp1());
            flType.setOnLabelSelectChangeListener((label, data12, isSelect, position) -> {
                if (isSelect) {
                    selectedSku = (ProductDetail.Sku) data12;
                    presenter.loadNatureList(productId, selectedSku.getSp1());
                }
            });
            // Pre-selects the first sku label.
            flType.setSelects(new int[]{0});
            // The second row starts with the product's own natures and is replaced by
            // dealNatureList once a sku is chosen.
            flTypeSecond.setLabels(productDetail.getNatures(), (label, position, natures) -> natures.getNature());
            flTypeSecond.setOnLabelSelectChangeListener((label, data13, isSelect, position) -> {
                if (ValueUtils.isNull(selectedSku)) {
                    ToastUtils.getInstance().show(this, "请先选择商品类型");
                    flTypeSecond.clearAllSelect();
                } else {
                    selectedNature = (Natures) data13;
                    if (ValueUtils.isNotNull(selectedNature)) {
                        refreshPrice();
                    }
                }
            });
            // Page order here (description, specs, evaluations) is what the tab clicks 0, 1 and 2
            // rely on.
            setupViewPager(productDetail.getDetailMobileHtml(), productDetail.getDetailAttribute(), productDetail.getId());
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public void dealNatureList(NaturesBean data) {
        if (ValueUtils.isEqual(NetworkConfig.successCode, data.getCode())) {
            flTypeSecond.setLabels(data.getData(), (label, position, natures) -> natures.getNature());
            flTypeSecond.setSelects(new int[]{0});
        } else {
            ToastUtils.getInstance().show(this, data.getMessage());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, motionEvent)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    if (view != null) {
                        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        etGoodsNumber.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(motionEvent);
        }
        // Other actions follow the same window-then-onTouchEvent order as Activity's default
        // dispatch.
        if (getWindow().superDispatchTouchEvent(motionEvent)) {
            return true;
        }
        return onTouchEvent(motionEvent);
    }

    @Override
    public void initData() {
        user = PreferenceStore.getUser(this);
        showDialog("");
        productId = getIntent().getIntExtra("productId", 0);
        presenter.loadGoodsDetail(productId);
        if (ValueUtils.isNotNull(user)) {
            // Addresses are only requested for a logged-in user; otherwise the address row stays
            // empty.
            presenter.loadAddressList();
        }
    }

    // True when the touch lands outside the focused EditText
    public boolean isShouldHideInput(View view, MotionEvent event) {
        // Bounds are in window coordinates and the comparisons are strict, so a touch exactly on
        // an edge counts as outside; any other view type never hides the keyboard.
        if (view instanceof EditText) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            return !(event.getX() > (float) left) || !(event.getX() < (float) right) || !(event.getY() > (float) top) || !(event.getY() < (float) bottom);
        } else {
            return false;
        }
    }

    @OnClick({R.id.back, R.id.tv_add_car, R.id.tv_buy_now, R.id.iv_service, R.id.tv_add_address, R.id.ll_describe, R.id.ll_specs, R.id.ll_evaluate, R.id.ll_home})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(view.getId())) return;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_car:
                if (ValueUtils.isNull(user)) {
                    LoginActivity.startActivity(this, 3);
                } else {
                    // A failed freight check blocks the cart before the spec is even checked.
                    if (!canDeliver) {
                        ToastUtils.getInstance().show(this, "该区域暂不支持配送");
                        return;
                    }
                    if (skuId > 0) {
                        showDialog();
                        presenter.addToCart(productId, quantity, skuId);
                    } else {
                        ToastUtils.getInstance().show(this, "请选择商品规格");
                    }
                }
                break;
            case R.id.tv_buy_now:
                if (ValueUtils.isNull(user)) {
                    LoginActivity.startActivity(this, 3);
                    return;
                }
                if (!canDeliver) {
                    ToastUtils.getInstance().show(this, "该区域不支持配送");
                    return;
                }
                if (skuId <= 0) {
                    ToastUtils.getInstance().show(this, "请选择商品规格");
                    return;
                }
                // Builds one group holding one product: cart id 0, the regular price as old price
                // and the promotion price as price.
                List<OrderProductList> orderProductLists = new ArrayList<>(16);
                OrderProductList orderProductList = new OrderProductList();
                List<OrderProduct> orderProducts = new ArrayList<>(16);
                orderProductList.setFirstClassifyId(productDetail.getFirstClassifyId());
                orderProductList.setFirstClassifyName(productDetail.getFirstClassifyName());
                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setCartId(0);
                orderProduct.setName(productDetail.getName());
                orderProduct.setOldPrice(selectedNature.getPrice());
                orderProduct.setPic(productDetail.getPic());
                orderProduct.setProductId(productId);
                orderProduct.setProductSkuId(selectedNature.getId());
                orderProduct.setQuantity(quantity);
                orderProduct.setType(selectedNature.getSp1());
                orderProduct.setNature(selectedNature.getNature());
                orderProduct.setPrice(selectedNature.getPromotionPrice());
                orderProduct.setServiceFee(selectedNature.getServiceFee());
                orderProduct.setActivity(activityType);
                orderProducts.add(orderProduct);
                orderProductList.setOrderProductList(orderProducts);
                orderProductLists.add(orderProductList);
                // User is re-read so the member status passed to confirmation is current; status 1
                // passes false and any other passes true.
                user = PreferenceStore.getUser(this);
                if (user.getUmsMemberAccount().getStatus() == 1) {
                    // selectedAddress may be null here if the user has no address.
                    ConfirmOrderActivity.startActivity(this, orderProductLists, selectedAddress, false);
                } else {
                    ConfirmOrderActivity.startActivity(this, orderProductLists, selectedAddress, true);
                }
                break;
            case R.id.iv_service:
                if (ValueUtils.isNull(user)) {
                    LoginActivity.startActivity(this, 3);
                } else {
                    // The chat only starts once the permissions are granted; a refusal just shows
                    // a toast.
                    XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            startCustomerService();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.getInstance().show(GoodsDetailActivity.this, "权限不足！");
                        }
                    });
                }
                break;
            case R.id.tv_add_address:
                if (ValueUtils.isNull(user)) {
                    LoginActivity.startActivity(this, 3);
                } else {
                    // With saved addresses the popup is reused, filled with the current list and
                    // cannot be closed by tapping outside.
                    if (ValueUtils.isListNotEmpty(addressList)) {
                        if (ValueUtils.isNull(addressPopup)) {
                            addressPopup = new SelectAddressPopup(GoodsDetailActivity.this);
                            addressPopup.setAllowDismissWhenTouchOutside(false);
                        }
                        addressPopup.updateAddresses(addressList);
                        addressPopup.showPopupWindow();
                    } else {
                        // Resets the mode so the next list answer selects the first address and
                        // loads its freight.
                        addressMode = 0;
                        AddressAddActivity.startActivity(GoodsDetailActivity.this, true, false, null, 0);
                    }
                }
                break;
            case R.id.ll_describe:
                // Tab indexes match the fragment order built in setupViewPager.
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_specs:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_evaluate:
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_home:
                // Without a user this opens Login with no extra argument; otherwise it takes the
                // same route home as the unauthorized path.
                if (ValueUtils.isNull(user)) {
                    LoginActivity.startActivity(this);
                } else {
                    ActivityStack.getInstance().finishAllExceptMain();
                    EventBus.getDefault().post(new IntHolder(0));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddressEvent(AddressDataHolder message) {
        if (ValueUtils.isNotNull(message.addressData)) {
            selectedAddress = message.addressData;
            tvAddress.setText(selectedAddress.getAddress() + selectedAddress.getDetailAddress());
            showDialog();
            presenter.loadFreight(selectedAddress.getAddressId());
        }
    }

    /**
     * Shows the loading dialog with an empty message.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void complete() {
    }

    @Override
    public void showError(String message, Throwable throwable) {
        dismissDialog();
        AppUtils.handleError(this, message, throwable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(SignalEvent message) {
        user = PreferenceStore.getUser(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Active tab: dark, 14sp, bold, with both indicator views shown.
     */
    private void selectTab(TextView textView, View viewTop, View viewBottom) {
        textView.setTextColor(getResources().getColor(R.color.dark_black_color));
        textView.setTextSize(Dimension.SP, 14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        viewTop.setVisibility(View.VISIBLE);
        viewBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Prefixes the yuan sign to an already formatted amount.
     */
    private String formatPrice(String price) {
        return "¥" + price;
    }

    /**
     * Wraps the sales count in its label text.
     */
    private String formatSales(int sales) {
        return "销量" + sales + "件";
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    /**
     * Prefixes the freight label to an already formatted amount.
     */
    private String formatFreight(String freight) {
        return "运费" + freight;
    }

    /**
     * Creates the description, specs and evaluation pages on the custom pager and keeps the tab
     * styles in step with the current page.
     */
    private void setupViewPager(String htmlText, String attributeText, int productId) {
        RichTextFragment descFragment = new RichTextFragment(viewPager, 0, htmlText);
        RichTextFragment speFragment = new RichTextFragment(viewPager, 1, attributeText);
        EvaluateFragment evFragment = new EvaluateFragment(viewPager, 2, productId, 1);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(descFragment);
        fragmentList.add(speFragment);
        fragmentList.add(evFragment);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only when a swipe has settled (offset 0) on a page other than the last one does
                // the pager resize to that page.
                if (positionOffset == 0 && currentPage != position) {
                    currentPage = position;
                    viewPager.resetHeight(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset first so exactly one is styled as selected.
                deselectTab(tvDescribe, viewDescribeTop, viewDescribe);
                deselectTab(tvSpecs, viewSpecsTop, viewSpecs);
                deselectTab(tvEvaluate, viewEvaluateTop, viewEvaluate);
                switch (position) {
                    case 0:
                        selectTab(tvDescribe, viewDescribeTop, viewDescribe);
                        break;
                    case 1:
                        selectTab(tvSpecs, viewSpecsTop, viewSpecs);
                        break;
                    case 2:
                        selectTab(tvEvaluate, viewEvaluateTop, viewEvaluate);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inactive tab: medium colour, 13sp, normal weight, with both indicator views gone.
     */
    private void deselectTab(TextView textView, View view, View viewBottom) {
        textView.setTextColor(getResources().getColor(R.color.middle_black_color));
        textView.setTextSize(Dimension.SP, 13);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view.setVisibility(View.GONE);
        viewBottom.setVisibility(View.GONE);
    }
}
