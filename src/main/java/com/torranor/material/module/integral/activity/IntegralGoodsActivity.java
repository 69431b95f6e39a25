/*
 * Detail screen for one integral product, chosen by the productId intent extra. initData shows a
 * dialog and asks the presenter for the product; dealGoodsDetail fills the image banner, name,
 * price and sales count on success or shows the server message otherwise. configViews sets the bar
 * colors, sizes the banner from the screen width and installs a scroll listener that fades the
 * title bar from transparent to opaque over the title's own height. The back tap hides the
 * keyboard before closing.
 */
package com.torranor.material.module.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.module.goods.adapter.BannerPagerAdapter;
import com.torranor.material.module.integral.contract.GoodsDetailView;
import com.torranor.material.module.integral.presenter.GoodsDetailPresenterImpl;
import com.torranor.material.network.bean.ProductDetail;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.KeyboardUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.SoftInputAdjuster;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 积分商品详情
 */
public class IntegralGoodsActivity extends BaseRVActivity<GoodsDetailPresenterImpl>
        implements GoodsDetailView {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;
    @BindView(R.id.tv_image_index)
    TextView tvImageIndex;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.view_specs)
    View viewSpecs;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.view_describe_top)
    View viewDescribeTop;
    @BindView(R.id.view_specs_top)
    View viewSpecsTop;
    @BindView(R.id.view_evaluate_top)
    View viewEvaluateTop;
    @BindView(R.id.banner)
    CommonBanner banner;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * 0 when the intent has no productId extra; it is passed to the presenter unchanged.
     */
    private int productId;
    /**
     * Set only from a successful response.
     */
    private ProductDetail.DataBean goodsDetail;
    /**
     * Created on the first response that has images and reused for any later one.
     */
    private BannerPagerAdapter bannerAdapter;

    /**
     * The id goes in as an int extra under "productId", the key initData reads.
     */
    public static void startActivity(Context context, int productId) {
        Intent starter = new Intent(context, IntegralGoodsActivity.class);
        starter.putExtra("productId", productId);
        context.startActivity(starter);
    }


    @Override
    public void configViews() {
        SoftInputAdjuster.assistActivity(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.bg_main_integral);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarColor(R.color.bg_main_integral);
        mImmersionBar.init();
        initPriceViews();
        setupScrollListener();
        // The cast requires the banner's parent to be a FrameLayout; any other parent throws
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Banner height is the screen width scaled by 740/750. For a 1500 px wide screen that is
        // 1500 / 750 × 740 = 1480 px.
        params.height = NumberUtils.multiplyToInt(NumberUtils.divideInts(screenWidth, 750), 740);
        banner.setLayoutParams(params);
    }

    @Override
    public void complete() {

    }

    @Override
    public void dealGoodsDetail(ProductDetail detailBean) {
        // Closed before the code check, so the dialog goes away for both success and error codes.
        dismissDialog();
        if (NetworkConfig.successCode.equals(detailBean.getCode())) {
            goodsDetail = detailBean.getData();
            String albumPics = goodsDetail.getAlbumPics();
            // The banner is set up whenever albumPics is not empty, including a single image.
            if (!albumPics.isEmpty()) {
                // albumPics holds comma-separated entries; e.g. three entries give three banner
                // pages and an image count of "3".
                String[] images = albumPics.split(",");
                tvImageNumber.setText(NumberUtils.intToString(images.length));
                if (ValueUtils.isNull(bannerAdapter)) {
                    bannerAdapter = new BannerPagerAdapter(images, this);
                }
                banner.setAdapter(bannerAdapter);
                banner.setPageCount(images.length);
                banner.inflate();
                banner.setPageMargins(10, 0);
                banner.attach();
                // Positions are 0-based, so the first page shows "1", the same value
                // initPriceViews sets before any page change.
                banner.setPageListener(position -> tvImageIndex.setText(NumberUtils.intToString(position + 1)));
            }
            tvGoodsInfo.setText(goodsDetail.getName());
            tvCurrentPrice.setText(NumberUtils.formatDoubleOrZero(goodsDetail.getMinPrice()));
            tvSaleNumber.setText(NumberUtils.intToString(goodsDetail.getSale()));

            List<ProductDetail.Sku> skuList = goodsDetail.getSkuList();
            // Skus are ordered by sp1, and two skus with equal sp1 compare as equal, so only the
            // first of each sp1 is kept.
            Set<ProductDetail.Sku> treeSet = new TreeSet<ProductDetail.Sku>((o1, o2) -> o1.getSp1().compareTo(o2.getSp1()));
            treeSet.addAll(skuList);
        } else {
            // Any non-success code only shows the server message, leaving the views as they were.
            ToastUtils.getInstance().show(this, detailBean.getMessage());
        }
    }

    @Override
    public void initData() {
        PreferenceStore.getUser(this);
        // The dialog is closed in dealGoodsDetail or showError, whichever answers.
        showDialog("");
        productId = getIntent().getIntExtra("productId", 0);
        presenter.loadGoodsDetail(productId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_integral;
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }


    private void initPriceViews() {
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Starting value of the image index until the banner reports a page change.
        tvImageIndex.setText("1");
    }


    // 根据滚动距离改变标题栏背景透明度
    private void setupScrollListener() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int height = rlTitle.getHeight();
            // At the top of the scroll the title bar is fully transparent.
            if (scrollY == 0) {
                rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.bg_main_integral), 0));
            } else if (Math.abs(scrollY) >= height) {
                rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.bg_main_integral), 255));
            } else {
                // Alpha grows with the scrolled share of the title height, e.g. scrollY 100 under
                // a 200 px title gives 100/200 of 255, roughly 127.
                int bgAlpha = NumberUtils.multiplyToInt(
                        NumberUtils.divideInts(scrollY, height), 255);
                rlTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.bg_main_integral), bgAlpha));
            }
        });
    }

    @OnClick({R.id.ll_goods_back})
    public void onClick(View view) {
        // The keyboard is hidden before the click filter, so even a refused tap hides it.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ll_goods_back) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Overload with no message that shows the same dialog with an empty string.
     */
    public void showDialog() {
        showDialog("");
    }

    @Override
    public void showError(String msg, Throwable throwable) {
        // The dialog is closed first so an error never leaves it on screen.
        dismissDialog();
        AppUtils.handleError(this, msg, throwable);
    }
}
