/*
 * Shows one package product and lets the user pick a package type, set a quantity and address,
 * then add it to the cart or go to order confirmation. initData reads productId from the Intent
 * and asks the presenter for the detail, and for the address list when a user is stored. The
 * presenter's dealGoodsDetail, dealAddressList, dealFreight and dealAddCar callbacks fill the
 * screen and update shared state: selectedPackageType, goodsCount, selectedAddress and
 * freightAvailable. Those fields gate and feed the cart and buy buttons. EventBus events for added
 * or selected addresses and user changes trigger new address and freight loads; the activity
 * registers in configViews and unregisters in onDestroy.
 */
package com.torranor.material.module.goods.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.bean.BaseBean;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.app.shop.presenter.ProductOrderPresenter;
import com.torranor.material.app.shop.view.PackageDetailView;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.AddressDataHolder;
import com.torranor.material.event.IntHolder;
import com.torranor.material.event.IntValue;
import com.torranor.material.event.SignalEvent;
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
import com.torranor.material.module.car.activity.ConfirmOrderActivity;
import com.torranor.material.module.goods.adapter.BannerPagerAdapter;
import com.torranor.material.module.goods.adapter.PackageProductsAdapter;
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
import com.torranor.material.network.bean.OrderProduct;
import com.torranor.material.network.bean.OrderProductList;
import com.torranor.material.network.bean.PackageProductDetail;
import com.torranor.material.network.bean.UserBean;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.m7.imkfsdk.KfStartHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is injected in injectComponent, and the annotated views are bound from
 * R.layout.activity_package_goods.
 */
public class PackageGoodsDetailActivity extends BaseRVActivity<ProductOrderPresenter> implements PackageDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.banner)
    CommonBanner banner;
    @BindView(R.id.tv_image_index)
    TextView tvImageIndex;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.view_describe_top)
    View viewDescribeTop;
    @BindView(R.id.view_describe)
    View viewDescribe;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.view_evaluate_top)
    View viewEvaluateTop;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.view_specs_top)
    View viewSpecsTop;
    @BindView(R.id.view_specs)
    View viewSpecs;
    @BindView(R.id.rl_package_pro)
    RecyclerView rlPackagePro;
    @BindView(R.id.ll_old_price)
    LinearLayout llOldPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.fl_type)
    LabelsView flType;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.et_goods_number)
    EditText etGoodsNumber;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Null when nobody is logged in; every action that needs an account checks it first. It is
     * re-read from PreferenceStore in initData, in updateUserEvent and just before building an
     * order.
     */
    private UserBean user;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Holds the data part of the last successful detail response and stays null until
     * dealGoodsDetail succeeds.
     */
    private PackageProductDetail.DataBean productDetail;
    private PackageProductsAdapter productsAdapter;

    /**
     * Starts true, so cart and buy are allowed before any freight answer; dealFreight sets it
     * false on any non-success code, which blocks both actions until a later success.
     */
    private boolean freightAvailable = true;
    /**
     * Replaced by the presenter's list on each successful non-empty load and cleared in place when
     * the list comes back empty; a non-empty list makes the address button open the picker popup.
     */
    List<Address.DataBean> addressList = new ArrayList<>(16);
    /**
     * Stays null until an address is chosen; it is passed as-is to ConfirmOrderActivity, even when
     * null.
     */
    private Address.DataBean selectedAddress;
    /**
     * Read from the Intent extra "productId", with 0 when the extra is absent.
     */
    private int productId;

    /**
     * Last pager page whose height was reset, so resetHeight runs once per settled page change.
     */
    private int currentPage = 0;
    private SelectAddressPopup addressPopup;
    /**
     * Null until a label is selected; while null, the cart and buy buttons return without
     * feedback.
     */
    private PackageProductDetail.PackageTypes selectedPackageType;
    /**
     * Kept at 1 or more: the buttons step it within 1 to 999, and the text field maps a parsed 0
     * to 1.
     */
    private int goodsCount = 1;
    /**
     * Tells dealAddressList what to do with a fresh list: 0 selects the first address and loads
     * its freight, 1 only refreshes the open popup, and any other value does nothing.
     */
    private int addressAction = 0;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the activity's Dagger component over the app component and injects this instance,
        // which supplies presenter.
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    /**
     * Returns true only when v is an EditText and the touch point lies outside its window-relative
     * bounds. Edges count as outside because the comparisons are strict. A null or non-EditText
     * view gives false. Example: a field at left 100, top 200, size 80×40 gives false for a touch
     * at (150, 220) and true for one at (300, 220).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks the focused view, so a tap outside the count field hides the
        // keyboard before normal dispatch continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Clearing focus fires the focus listener from initViews, which parses the
                    // typed number into goodsCount.
                    etGoodsNumber.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // All other actions go to the window's views first and fall back to the activity's own
        // onTouchEvent when no view consumes them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Starts the customer-service chat SDK using the user's phone as the name and the numeric id
     * as a string; it reads user directly, so it is reached only after onClick's login check.
     */
    private void openCustomerService() {
        KfStartHelper kfStartHelper = new
                KfStartHelper(this);
        String accessKey = "CUSTOMER_SERVICE_ACCESS_ID";
        String userName = user.getPhone();
        String userId = user.getId() + "";
        kfStartHelper.initSdkChat(accessKey, userName, userId);
    }

    @OnClick({R.id.iv_back, R.id.bt_add_car, R.id.bt_buy, R.id.tv_describe, R.id.tv_specs, R.id.tv_evaluate, R.id.tv_add_address, R.id.bt_customer_service, R.id.ll_car})
    public void onClick(View view) {
        // The keyboard is hidden first; after that, a click is handled only if
        // ClickFilter.isClickAllowed accepts it for this view id.
        KeyboardUtils.hideKeyboard(this);
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_describe:
                    // Tab indices 0, 1 and 2 match the fragment order built in setupViewPager.
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.tv_specs:
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.tv_evaluate:
                    viewPager.setCurrentItem(2);
                    break;
                case R.id.bt_add_car:
                    if (ValueUtils.isNull(user)) {
                        // Request code 3 is the one every login redirect on this screen uses,
                        // except the cart shortcut below.
                        LoginActivity.startActivity(this, 3);
                        break;
                    }
                    if (!freightAvailable) {
                        ToastUtils.getInstance().show(this, "该区域暂不支持配送");
                        break;
                    }
                    if (ValueUtils.isNull(selectedPackageType)) {
                        break;
                    }
                    showDialog();
                    // Sends the package id, the count and the selected type id; the loading dialog
                    // is closed in dealAddCar or showError.
                    presenter.addPackageToCart(productId, goodsCount, selectedPackageType.getId());
                    break;
                case R.id.bt_buy:
                    if (ValueUtils.isNull(user)) {
                        LoginActivity.startActivity(this, 3);
                        break;
                    }
                    if (!freightAvailable) {
                        ToastUtils.getInstance().show(this, "该区域不支持配送");
                        break;
                    }
                    if (ValueUtils.isNull(selectedPackageType)) {
                        break;
                    }

                    showDialog();
                    // Builds a single group for the selected package type. Each product/SKU in it
                    // becomes one OrderProduct with cartId 0, because the items do not come from
                    // the cart, and the package and type ids are sent as strings.
                    List<OrderProductList> orderGroups = new ArrayList<>(16);
                    OrderProductList productList = new OrderProductList();
                    List<OrderProduct> products = new ArrayList<>(16);
                    productList.setFirstClassifyId(selectedPackageType.getId());
                    productList.setFirstClassifyName(selectedPackageType.getName());
                    for (PackageProductDetail.PackageType type : selectedPackageType.getProductAndSku()) {
                        OrderProduct orderProduct = new OrderProduct();
                        orderProduct.setCartId(0);
                        orderProduct.setName(type.getNameAndSp1());
                        orderProduct.setOldPrice(type.getPrice());
                        orderProduct.setPic(type.getPic());
                        orderProduct.setProductId(type.getProductId());
                        orderProduct.setProductSkuId(type.getId());
                        // 组合数量
                        orderProduct.setQuantity(NumberUtils.multiplyToInt(type.getProductNumber(), goodsCount));
                        orderProduct.setType(type.getSp1());
                        orderProduct.setNature(type.getNature());
                        orderProduct.setPrice(type.getPromotionPrice());
                        orderProduct.setServiceFee(type.getServiceFee());
                        orderProduct.setActivity(type.getActivity());
                        orderProduct.setMealProductTypeId(String.valueOf(selectedPackageType.getId()));
                        orderProduct.setMealProductId(String.valueOf(productId));

                        products.add(orderProduct);
                        // The same products list is set again on each pass, so after the loop the
                        // group holds every item.
                        productList.setOrderProductList(products);
                    }
                    orderGroups.add(productList);
                    dismissDialog();
                    // The user is reloaded so that the membership status is current; status 1
                    // passes false as the last ConfirmOrderActivity argument, and any other status
                    // passes true.
                    user = PreferenceStore.getUser(this);
                    if (user.getUmsMemberAccount().getStatus() == 1) {
                        ConfirmOrderActivity.startActivity(this, orderGroups, selectedAddress, false);
                    } else {
                        ConfirmOrderActivity.startActivity(this, orderGroups, selectedAddress, true);
                    }
                    break;
                case R.id.tv_add_address:
                    if (ValueUtils.isNull(user)) {
                        LoginActivity.startActivity(this, 3);
                        break;
                    }

                    // With addresses loaded, the popup is created once, cannot be dismissed by an
                    // outside touch, and gets the current list every time it opens. With no
                    // addresses, the add-address screen opens instead.
                    if (ValueUtils.isListNotEmpty(addressList)) {
                        if (ValueUtils.isNull(addressPopup)) {
                            addressPopup = new SelectAddressPopup(this);
                            addressPopup.setAllowDismissWhenTouchOutside(false);
                        }
                        addressPopup.updateAddresses(addressList);
                        addressPopup.showPopupWindow();
                    } else {
                        // addressAddEvent replaces this value with the event's own value before
                        // reloading the list.
                        addressAction = 0;
                        AddressAddActivity.startActivity(this, true, false, null, 0);
                    }
                    break;
                case R.id.bt_customer_service:

                    if (ValueUtils.isNull(user)) {
                        LoginActivity.startActivity(this, 3);
                        break;
                    }

                    // Asks for the permissions array; the chat opens whenever hasPermission is
                    // called, whatever the all flag says, and a denial only shows a toast.
                    XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            openCustomerService();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            ToastUtils.getInstance().show(PackageGoodsDetailActivity.this, "权限不足！");
                        }
                    });
                    break;
                case R.id.ll_car:
                    if (ValueUtils.isNull(user)) {
                        // Logs in without a request code, unlike the other branches.
                        LoginActivity.startActivity(this);
                        break;
                    }
                    // Closes every screen except the main one and posts IntHolder(2) for whoever
                    // handles it there.
                    ActivityStack.getInstance().finishAllExceptMain();
                    EventBus.getDefault().post(new IntHolder(2));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An instance field, so it is filled at construction and is ready before any click, even
     * though it is declared below onClick.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Stores the event's value as addressAction, then reloads addresses; dealAddressList uses that
     * value to either pick the first address or refresh the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressAddEvent(IntValue value) {
        showDialog();
        this.addressAction = value.value;
        presenter.loadAddressList();
    }

    /**
     * Ignores an empty holder; otherwise it shows the address joined to its detail part and asks
     * for freight, which resets freightAvailable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddressEvent(AddressDataHolder addressDataHolder) {
        if (ValueUtils.isNotNull(addressDataHolder.addressData)) {
            this.selectedAddress = addressDataHolder.addressData;
            tvAddress.setText(selectedAddress.getAddress() + selectedAddress.getDetailAddress());
            showDialog();
            presenter.loadFreight(selectedAddress.getAddressId());
        }
    }

    /**
     * Runs on any SignalEvent and re-reads the user, which also picks up a logout as null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserEvent(SignalEvent markerE) {
        this.user = PreferenceStore.getUser(this);
    }

    @Override
    public void complete() {

    }

    /**
     * Closes the loading dialog so that a failed request does not leave it open, then hands the
     * error to AppUtils.
     */
    @Override
    public void showError(String errorMsg, Throwable e) {
        dismissDialog();
        AppUtils.handleError(this, errorMsg, e);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_goods;
    }

    /**
     * The extra key "productId" must match the one initData reads.
     */
    public static void startActivity(Context context, int productId) {
        Intent intent = new Intent(context, PackageGoodsDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void configViews() {
        // This registration pairs with the unregister in onDestroy; the @Subscribe methods receive
        // nothing before configViews runs.
        EventBus.getDefault().register(this);
        SoftInputAdjuster.assistActivity(this);
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.deep_red)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.deep_red)
                .init();

        tvTitle.setText(R.string.app_goods_detail);

        // initViews creates the adapter and field listeners before setupListeners attaches scroll
        // and keyboard handling.
        initViews();
        setupListeners();

        FrameLayout.LayoutParams bannerLayoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth(this);
        // Banner height is computed from the screen width by dividing by 750 and multiplying by
        // 740 through NumberUtils, then written back into the FrameLayout params.
        int bannerHeight = NumberUtils.multiplyToInt(NumberUtils.divideInts(screenWidth, 750), 740);
        bannerLayoutParams.height = bannerHeight;
        banner.setLayoutParams(bannerLayoutParams);
    }

    private void setupListeners() {
        // Fades the title bar with scroll: fully transparent at scrollY 0, fully opaque once
        // scrollY reaches the title height, and in between alpha is scrollY over titleHeight
        // scaled by 255.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int titleHeight = rlTitle.getHeight();
                if (scrollY == 0) {
                    rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.deep_red), 0));
                    tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white), 0));
                } else if (Math.abs(scrollY) >= titleHeight) {
                    rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.deep_red), 255));
                    tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white), 255));
                } else {
                    int alpha = NumberUtils.multiplyToInt(NumberUtils.divideInts(scrollY, titleHeight), 255);
                    rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.deep_red), alpha));
                    tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white), alpha));
                }
            }
        });
        KeyboardListener.create(this).setListener(new KeyboardListener.KeyboardVisibilityCallback() {
            @Override
            public void onKeyboardShown() {

            }

            @Override
            public void onKeyboardHidden() {
                // Clearing focus when the keyboard closes commits the typed count through the
                // focus listener, just as a tap outside the field does.
                etGoodsNumber.clearFocus();
            }
        });
    }

    private void initViews() {
        // A vertical list that later shows the products of whichever package type is selected.
        productsAdapter = new PackageProductsAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlPackagePro.setLayoutManager(layoutManager);
        rlPackagePro.setAdapter(productsAdapter);

        // 输入框
        etGoodsNumber.setCursorVisible(false);
        // Adds the strike-through flag while keeping any existing paint flags.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The banner index is 1-based and starts at "1" before any page callback.
        tvImageIndex.setText("1");
        ivAdd.setOnClickListener(v -> {
            // The plus button stops at 999; the minus button below never goes under 1.
            if (goodsCount >= 999) {
                return;
            }
            goodsCount += 1;
            etGoodsNumber.setText(NumberUtils.intToString(goodsCount));
        });
        ivReduce.setOnClickListener(v -> {
            if (goodsCount > 1) {
                goodsCount -= 1;
                etGoodsNumber.setText(NumberUtils.intToString(goodsCount));
            }
        });
        etGoodsNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                etGoodsNumber.setCursorVisible(false);
                // Focus loss parses the typed text, replaces a result of 0 with 1, and writes the
                // normalized number back to the field.
                goodsCount = NumberUtils.parseIntSafe(etGoodsNumber.getText().toString());
                if (goodsCount == 0) {
                    goodsCount = 1;
                }
                etGoodsNumber.setText(NumberUtils.intToString(goodsCount));
            } else {
                etGoodsNumber.setCursorVisible(true);
            }
        });
    }

    @Override
    public void initData() {
        user = PreferenceStore.getUser(this);
        showDialog("");
        
        // A missing extra yields 0, which is still sent to the detail request.
        productId = getIntent().getIntExtra("productId", 0);
        presenter.loadGoodsDetail(productId);
        // Addresses are loaded only for a stored user; addressAction is still 0 here, so the first
        // address gets selected.
        if (ValueUtils.isNotNull(user)) {
            presenter.loadAddressList();
        }
    }
    
    /**
     * Shortcut so callers can open the loading dialog with an empty message.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void dealAddCar(BaseBean addCar) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, addCar.getCode())) {
            ToastUtils.getInstance().show(this, "加入购物车成功");
        } else if (ValueUtils.isEqual(NetworkConfig.unauthorizedCode, addCar.getCode())){
            PreferenceStore.remove("UserData", this);
            PreferenceStore.remove("token", this);
            LoginActivity.startActivity(this, 3);
            ToastUtils.getInstance().show(this, "登录信息已失效，请重新登录");
            EventBus.getDefault().post(new IntHolder(0));
            ActivityStack.getInstance().finishAllExceptMain();
        } else {
            ToastUtils.getInstance().show(this, addCar.getMessage());
        }
    }

    @Override
    public void dealAddressList(Address address) {
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, address.getCode())) {
            if (ValueUtils.isListNotEmpty(address.getData())) {
                tvAddAddress.setVisibility(View.GONE);
                addressList = address.getData();
                switch (addressAction) {
                    case 0:
                        // The first address becomes the default and its freight is requested
                        // without reopening the loading dialog.
                        selectedAddress = addressList.get(0);
                        tvAddress.setText(selectedAddress.getAddress() + selectedAddress.getDetailAddress());
                        presenter.loadFreight(selectedAddress.getAddressId());
                        break;
                    case 1:
                        if (ValueUtils.isNotNull(addressPopup)) {
                            addressPopup.updateAddresses(addressList);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // An empty result clears the list and the selection, hides the freight text and
                // shows the add-address button, so the next tap opens the add screen.
                addressList.clear();
                selectedAddress = null;
                tvAddress.setText("");
                tvFreight.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dealFreight(Freight freight) {
        // On success the fee is formatted and shown with the freight prefix; any other code hides
        // it, blocks buying and shows the server's message.
        dismissDialog();
        if (ValueUtils.isEqual(NetworkConfig.successCode, freight.getCode())) {
            freightAvailable = true;
            tvFreight.setVisibility(View.VISIBLE);
            tvFreight.setText(formatFreight(NumberUtils.formatDoubleDefault(freight.getData().getFeightFee())));
        } else {
            // 暂不支持配送 or 配送信息获取失败
            freightAvailable = false;
            tvFreight.setVisibility(View.GONE);
            ToastUtils.getInstance().show(this, freight.getMessage());
        }
    }

    @Override
    public void dealGoodsDetail(PackageProductDetail goodsDetail) {
        dismissDialog();
        if (NetworkConfig.successCode.equals(goodsDetail.getCode())) {
            productDetail = goodsDetail.getData();
            String albumPic = productDetail.getAlbumPics();
            if (ValueUtils.isStringNotEmpty(albumPic)) {
                // Pictures are comma-separated.
                String[] split = albumPic.split(",");
                tvImageNumber.setText(NumberUtils.intToString(split.length));
                if (ValueUtils.isNull(bannerAdapter)) {
                    bannerAdapter = new BannerPagerAdapter(split, this);
                }
                banner.setAdapter(bannerAdapter);
                banner.setPageCount(split.length);
                banner.inflate();
                banner.setPageMargins(10, 0);
                banner.attach();
                // The banner position is 0-based, so position 0 shows "1".
                banner.setPageListener(position -> tvImageIndex.setText(NumberUtils.intToString(position + 1)));
            }
            tvGoodsInfo.setText(productDetail.getSubTitle());
            tvBrand.setText(productDetail.getMealName());
            tvSaleNumber.setText(formatSaleCount(productDetail.getSale()));
            List<PackageProductDetail.PackageTypes> packageTypes = productDetail.getProductTypes();
            // Each label shows its package type's name.
            flType.setLabels(packageTypes, (label, idx, data) -> data.getName());
            flType.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
                if (isSelect) {
                    selectedPackageType = (PackageProductDetail.PackageTypes) data;
                    // Selecting a type replaces the product list and sets the price from that
                    // type's price.
                    productsAdapter.setData(selectedPackageType.getProductAndSku());

                    // For a logged-in user whose account status is 1, the rebate is (price −
                    // promotion price) × 10 shown with a points suffix; for example, 120 and 100
                    // give 200. Other users get no rebate line.
                    if (!ValueUtils.isNull(user) && user.getUmsMemberAccount().getStatus() == 1) {
                        llOldPrice.setVisibility(View.GONE);
                        tvCurrentPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(selectedPackageType.getPrice())));
                        tvRebate.setText(AppUtils.styleSuffix(NumberUtils.formatTwoDecimals(
                                NumberUtils.multiplyDoubles(NumberUtils.subtractDoubles(selectedPackageType.getPrice(), selectedPackageType.getPromotionPrice()), 10.0)
                        ) + "积分"));
                    } else {
                        llOldPrice.setVisibility(View.GONE);
                        tvRebate.setVisibility(View.GONE);
                        tvCurrentPrice.setText(formatPrice(NumberUtils.formatDoubleOrZero(selectedPackageType.getPrice())));
                    }
                }
            });
            // Pre-selects the first package type.
            flType.setSelects(new int[]{0});
            setupViewPager(productDetail.getDetailMobileHtml(), productDetail.getDetailAttribute(), productDetail.getId());
        } else {
            ToastUtils.getInstance().show(this, goodsDetail.getMessage());
        }
    }

    private String formatSaleCount(int sale) {
        return "销量" + sale + "件";
    }

    private String formatFreight(String feightFee) {
        return "运费" + feightFee;
    }

    private String formatPrice(String price) {
        return "¥" + price;
    }

    /**
     * Builds the three pages in the order description (0), specification (1) and evaluation (2),
     * which the tab clicks and onPageSelected rely on; each fragment also gets the pager and its
     * own index.
     */
    private void setupViewPager(String detailHtml, String detailAttribute, int productId) {
        List<Fragment> fragments = new ArrayList<>();
        Fragment fragmentDesc = new RichTextFragment(viewPager, 0, detailHtml);
        Fragment fragmentSpec = new RichTextFragment(viewPager, 1, detailAttribute);
        Fragment fragmentEvaluate = new EvaluateFragment(viewPager, 2, productId, 2);
        fragments.add(fragmentDesc);
        fragments.add(fragmentSpec);
        fragments.add(fragmentEvaluate);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Pages report offset 0 only once settled, so the height is reset only for a
                // finished page change, and only when that page differs from currentPage.
                if (positionOffset != 0) {
                    // 只有positionOffset=0时才执行
                    return;
                }
                if (currentPage != position) {
                    currentPage = position;
                    viewPager.resetHeight(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // All tabs are reset first, so exactly one ends up highlighted for positions 0 to
                // 2.
                resetTab(tvDescribe, viewDescribeTop, viewDescribe);
                resetTab(tvSpecs, viewSpecsTop, viewSpecs);
                resetTab(tvEvaluate, viewEvaluateTop, viewEvaluate);
                switch (position) {
                    case 0:
                        highlightTab(tvDescribe, viewDescribeTop, viewDescribe);
                        break;
                    case 1:
                        highlightTab(tvSpecs, viewSpecsTop, viewSpecs);
                        break;
                    case 2:
                        highlightTab(tvEvaluate, viewEvaluateTop, viewEvaluate);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Selected tab style: theme colour, 14sp bold and visible top and bottom markers; resetTab
     * reverses each of these.
     */
    private void highlightTab(TextView tabText, View top, View bottom) {
        tabText.setTextColor(getResources().getColor(R.color.theme_basic));
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        top.setVisibility(View.VISIBLE);
        bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Unselected tab style: gray, 13sp normal and both markers hidden.
     */
    private void resetTab(TextView tabText, View top, View bottom) {
        tabText.setTextColor(getResources().getColor(R.color.deep_gray));
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        top.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
    }
}
