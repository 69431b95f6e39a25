/*
 * Shows the points mall screen: a banner carousel, points task rows and a three-column goods grid,
 * under a title bar that fades in as the page scrolls. initData opens a loading dialog and asks
 * the presenter for banners and tasks, and pull-to-refresh repeats both requests. The presenter
 * answers through dealBannerList, dealIntegralTask, complete and showError, which fill the views
 * and end the dialog and the refresh spinner. configViews sets the starting status bar style and,
 * through initViews, the title margin, the grid and the scroll listener. Taps reach onClick, which
 * drops repeats by view id before acting.
 */
package com.torranor.material.module.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntHolder;
import com.torranor.material.module.home.adapter.BannerPagerAdapter;
import com.torranor.material.module.integral.adapter.PlaceholderAdapter;
import com.torranor.material.module.integral.contract.BannerTaskView;
import com.torranor.material.module.integral.presenter.BannerTaskPresenter;
import com.torranor.material.module.mine.view.ColorDividerItemDecoration;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.IntegralTaskBean;
import com.torranor.material.util.ActivityStack;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseRVActivity<BannerTaskPresenter> implements BannerTaskView {

    /**
     * The whole title block: its height sets how far the page scrolls before the fade is complete,
     * and the scroll listener changes its background alpha.
     */
    @BindView(R.id.ll_integral_title)
    LinearLayout llIntegralTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;          //标题
    @BindView(R.id.tv_integral_detail)
    TextView tvIntegralDetail; //详情
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.banner_normal)
    CommonBanner bannerNormal;

    @BindView(R.id.tv_task_personal_info_num)
    TextView tvTaskPersonalInfoNum; // 完善个人信息 积分
    @BindView(R.id.tv_task_personal_info_button)
    TextView tvTaskPersonalInfoButton; // 完善个人信息 按钮

    @BindView(R.id.tv_task_member_up_num)
    TextView tvTaskMemberUpNum; // 成为会员 积分
    @BindView(R.id.tv_task_member_up_button)
    TextView tvTaskMemberUpButton; // 成为会员 按钮

    @BindView(R.id.tv_task_place_order_num)
    TextView tvTaskPlaceOrderNum; // 下单一次 积分
    @BindView(R.id.tv_task_place_order_button)
    TextView tvTaskPlaceOrderButton; // 下单一次 按钮

    @BindView(R.id.tv_task_three_order_num)
    TextView tvTaskThreeOrderNum; // 下单三次 积分
    @BindView(R.id.tv_task_three_order_button)
    TextView tvTaskThreeOrderButton; // 下单三次 按钮

    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;


    /**
     * Built in initViews and set on rlGoods; nothing in this class adds items to it.
     */
    private PlaceholderAdapter goodsAdapter;
    /**
     * Replaced by a new adapter each time showBanner gets a list that passes its check.
     */
    private BannerPagerAdapter bannerAdapter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent
                .builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void configViews() {
        // This chain, minus navigationBarColor(R.color.white), is the one the scroll listener applies at scrollY ==
        // 0, so the screen opens in the same style it returns to at the top.
        mImmersionBar
                .statusBarColor(R.color.font_frequent_black)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();

        initViews();
    }

    @Override
    public void initData() {
        // The dialog opened here is closed by dealIntegralTask, complete or showError;
        // dealBannerList leaves it open.
        showDialog();
        presenter.loadBanners();
        presenter.loadIntegralTasks();
        // A pull repeats both requests but opens no dialog; its spinner is ended by the same three
        // callbacks through finishRefresh.
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadBanners();
            presenter.loadIntegralTasks();
        });
    }

    private void initViews() {
        // 标题栏
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // Offsets the title row by the status bar height so it sits below the status bar, with no
        // extra space underneath.
        params.topMargin = getStatusBarHeight();
        params.bottomMargin = DensityUtils.dpToPx(this, 0.0F);
        rlTitle.setLayoutParams(params);

        // Only pull-to-refresh is used; loading more from the bottom is turned off, which is why
        // the callbacks only reset the no-more-data flag.
        refresh.setEnableLoadMore(false);

        // 商品展示
        goodsAdapter = new PlaceholderAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration(this, 1, Color.parseColor("#E2E6EB"));
        rlGoods.addItemDecoration(dividerItemDecoration);
        rlGoods.setLayoutManager(gridLayoutManager);
        rlGoods.setAdapter(goodsAdapter);


        // 标题栏随滚动渐变
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Read on every scroll event, so the fade distance follows the title's current
            // laid-out height.
            int height = llIntegralTitle.getHeight();
            // At the very top the title background has alpha 0, with white title, detail text and
            // back icon, and light status bar text.
            if (scrollY == 0) {
                llIntegralTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white), 0));
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                tvIntegralDetail.setTextColor(getResources().getColor(R.color.white));
                ivBack.setImageResource(R.drawable.ic_back_white);
                mImmersionBar
                        .statusBarColor(R.color.font_frequent_black)
                        .statusBarDarkFont(false)
                        .init();
            } else if (Math.abs(scrollY) >= height) {
                llIntegralTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white), 255));
                tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.color_text_primary), 255));
                tvIntegralDetail.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.color_text_primary), 255));
                ivBack.setImageResource(R.drawable.ic_back_black);
                mImmersionBar
                        .statusBarColor(R.color.font_frequent_black)
                        .statusBarDarkFont(true)
                        .init();
            } else {
                // Between the two cases the alpha is scrollY divided by height, scaled by 255:
                // scrolling 100 of a 200-pixel title aims at 0.5 of 255, about half opacity. This
                // branch runs only when 0 < |scrollY| < height, so height is positive here.
                int alpha = NumberUtils.multiplyToInt(NumberUtils.divideInts(scrollY, height), 255);
                llIntegralTitle.setBackgroundColor(DensityUtils.applyAlpha(getResources().getColor(R.color.white), alpha));
                tvTitle.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.color_text_primary), alpha));
                tvIntegralDetail.setTextColor(DensityUtils.applyAlpha(getResources().getColor(R.color.color_text_primary), alpha));
                ivBack.setImageResource(R.drawable.ic_back_black);
                mImmersionBar
                        .statusBarColor(R.color.font_frequent_black)
                        .statusBarDarkFont(true)
                        .init();
            }
        });
    }


    /**
     * Starts the screen with no extras; it loads all of its data itself.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context, IntegralMallActivity.class));
    }


    @OnClick({R.id.ll_back,
            R.id.tv_integral_detail,
            R.id.tv_task_place_order_button,
            R.id.tv_task_three_order_button})
    public void onClick(View view) {
        // A repeated tap on the same view id is dropped before any branch runs.
        if (ClickFilter.isClickAllowed(view.getId())) {
            switch (view.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_integral_detail:
                    IntegralDetailsActivity.startActivity(this);
                    break;
                // Both order buttons act the same whatever status the task row shows. The
                // IntHolder(1) event goes out first, then ActivityStack finishes all its
                // activities except the main one, which switches to the goods tab.
                case R.id.tv_task_place_order_button:
                case R.id.tv_task_three_order_button:
                    EventBus.getDefault().post(new IntHolder(1));
                    ActivityStack.getInstance().finishAllExceptMain();


                    break;
                default:
                    break;
            }
        }
    }


    public void showDialog() {
        showDialog("");
    }

    @Override
    public void complete() {
        // Ends the dialog and the refresh spinner and clears the no-more-data flag; showError and
        // dealIntegralTask do the same reset.
        dismissDialog();
        refresh.finishRefresh();
        refresh.setNoMoreData(false);
    }

    @Override
    public void showError(String errorTips, Throwable throwable) {
        dismissDialog();
        refresh.finishRefresh();
        refresh.setNoMoreData(false);
        // After the reset, the tip text and throwable go to AppUtils.handleError for display.
        AppUtils.handleError(this, errorTips, throwable);
    }

    /**
     * 广告
     */
    @Override
    public void dealBannerList(Banner banner) {
        // The response code is compared with NetworkConfig.successCode; only a match shows
        // banners, otherwise the server message is toasted. Unlike dealIntegralTask, this does not
        // close the dialog or end the refresh.
        if (ValueUtils.isEqual(NetworkConfig.successCode, banner.getCode())) {
            showBanner(banner.getData().getTopAdvertiseList());
        } else {
            ToastUtils.getInstance().show(this, banner.getMessage());
        }
    }

    /**
     * 积分任务
     */
    @Override
    public void dealIntegralTask(IntegralTaskBean integralTaskBean) {
        // The reset comes before the code check, so the dialog and spinner end on a failed
        // response too.
        dismissDialog();
        refresh.finishRefresh();
        refresh.setNoMoreData(false);
        if (ValueUtils.isEqual(NetworkConfig.successCode, integralTaskBean.getCode())) {
            IntegralTaskBean.DataBean data = integralTaskBean.getData();

            // Only the two order tasks are filled from the response; the personal info and member
            // rows are not touched here.
            setTaskStatus(data.getOrderStatus(), data.getOrderIntegral(), tvTaskPlaceOrderNum, tvTaskPlaceOrderButton);
            setTaskStatus(data.getOrderThreeStatus(), data.getOrderThreeIntegral(), tvTaskThreeOrderNum, tvTaskThreeOrderButton);

        } else {
            ToastUtils.getInstance().show(this, integralTaskBean.getMessage());
        }
    }


    /**
     * 跳转到广告链接
     */
    private void openBannerLink(Banner.HomeBanner homeBanner) {
        // Needs a non-empty link longer than 8 characters; a shorter link is ignored without any
        // message.
        if (ValueUtils.isStringNotEmpty(homeBanner.getLinkUrl()) && homeBanner.getLinkUrl().length() > 8) {
             MyWebView.startActivity(this, homeBanner.getLinkUrl(), homeBanner.getName());
        }
    }

    /**
     * 显示Banner
     *
     * @param bannerData banner链接列表
     */
    private void showBanner(final List<Banner.HomeBanner> bannerData) {
        // When isListNotEmpty rejects the list, the banner already on screen stays as it was.
        if (ValueUtils.isListNotEmpty(bannerData)) {
            // The adapter is built from each list, so a refresh shows the banners it returned.
            bannerAdapter = new BannerPagerAdapter(bannerData, this);
            // Clears the previous banner before the chain below rebuilds it with the new adapter
            // and page count.
            bannerNormal.removeBanner();
            bannerNormal
                    .setAdapter(bannerAdapter)
                    .setPageCount(bannerData.size())
                    .inflate()
                    .setPageMargins(10, 0)
                    .createIndicators(5)
                    .setBottomMargin(DensityUtils.dpToPx(this, 15))
                    .startAutoScroll(5)
                    .attach();
            // The loop calls openBannerLink only when position matches an index, so a position
            // outside 0..size-1 does nothing; the list used is the one this banner was built from.
            bannerNormal.setClickListener(position -> {
                for (int i = 0; i < bannerData.size(); i++) {
                    if (position == i) {
                        openBannerLink(bannerData.get(position));
                    }
                }
            });
        }
    }

    /**
     * 设置 任务状态
     *
     * @param status   状态
     * @param integral 完成可得积分
     */
    private void setTaskStatus(int status, String integral, TextView numView, TextView buttonView) {
        // The reward is shown with a plus sign, so "20" becomes "+20"; a null string would show as
        // "+null" through Java string concatenation.
        numView.setText("+" + integral);
        // Only 0 means not done: a white-text, red-filled button reading 去完成. Every other status
        // value gets the outlined style and muted colour reading 已完成.
        if (status == 0) {
            // 未完成
            numView.setTextColor(getResources().getColor(R.color.color_b3000000));
            buttonView.setTextColor(getResources().getColor(R.color.white));
            buttonView.setBackgroundResource(R.drawable.shape_linear_red_button_30);
            buttonView.setText("去完成");
        } else {
            // 已完成
            numView.setTextColor(getResources().getColor(R.color.color_b38b5b31));
            buttonView.setTextColor(getResources().getColor(R.color.color_b38b5b31));
            buttonView.setBackgroundResource(R.drawable.shape_linear_red_button_30_line);
            buttonView.setText("已完成");
        }

    }


}
