/*
 * Drives the home screen, which is a pull-to-refresh scroll page with several parts: an
 * auto-scrolling top banner, three fixed promo images, a two-row sideways navigation grid with a
 * SeekBar as its scroll indicator, and a three-column grid of recommended goods. configViews sets
 * up layouts, decorations and listeners, and initData asks the injected presenter for banner and
 * recommend data. The presenter answers through the RecommendView callbacks dealBannerList,
 * showRecommend, showError and complete. The user is reread from PreferenceStore on resume and
 * when the fragment is shown, kept in a field, pushed into the goods adapter and checked by the
 * promo click handlers. Banner and promo clicks end in openBanner, which picks goods detail or a
 * web page from the link.
 */
package com.torranor.material.module.home.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.base.BaseRVFragment;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.components.view.MyWebView;
import com.torranor.material.config.NetworkConfig;
import com.torranor.material.event.IntCarrier;
import com.torranor.material.module.goods.activity.GoodsDetailActivity;
import com.torranor.material.module.home.activity.SearchActivity;
import com.torranor.material.module.home.adapter.BannerPagerAdapter;
import com.torranor.material.module.home.adapter.NavigationAdapter;
import com.torranor.material.module.home.adapter.RecommendAdapter;
import com.torranor.material.module.home.presenter.RecommendPresenter;
import com.torranor.material.module.home.view.GridDividerItemDecoration;
import com.torranor.material.module.home.view.OffsetItemDecoration;
import com.torranor.material.module.home.view2.RecommendView;
import com.torranor.material.module.login.activity.LoginActivity;
import com.torranor.material.network.bean.Banner;
import com.torranor.material.network.bean.Navigation;
import com.torranor.material.network.bean.Recommend;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.AppUtils;
import com.torranor.material.util.DensityUtils;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.NumberUtils;
import com.torranor.material.util.PreferenceStore;
import com.torranor.material.util.ToastUtils;
import com.torranor.material.util.ValueUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:主页面
 */

public class HomeFragment extends BaseRVFragment<RecommendPresenter> implements RecommendView {

    /**
     * HomeFragment_ViewBinding writes these fields directly, so they must stay non-private, and
     * they are null again after unbind.
     */
    @BindView(R.id.bannerNormal)
    CommonBanner bannerNormal;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_tip)
    LinearLayout llSearchTip;
    @BindView(R.id.recyclerGoods)
    RecyclerView recyclerGoods;
    @BindView(R.id.recyclerNavigation)
    RecyclerView recyclerNavigation;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.seekBarIndicator)
    SeekBar seekBarIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private BannerPagerAdapter bannerAdapter;
    private NavigationAdapter navigationAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * Checked for null when the top and bottom promo images are clicked to decide between opening
     * the entry and opening login; refreshed in onResume and onHiddenChanged.
     */
    private UserBean user;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component around the app component and injects this fragment, which
        // fills the presenter used by initData.
        DaggerActivityComponent.builder()
                .setAppComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void configViews() {
        initViews();
        initListeners();
    }

    /**
     * Shared end-of-request handling: it hides the loading view, stops the refresh animation and
     * clears the no-more-data flag, the same three steps showRecommend and showError repeat.
     */
    @Override
    public void complete() {
        dismissLoading();
        refresh.finishRefresh();
        refresh.setNoMoreData(false);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //刷新控件
        refresh.setEnableLoadMore(false);
        // Pushes the search tip below the status bar, with a top margin of status bar height plus
        // 10 dp and a bottom margin of 10 dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSearchTip.getLayoutParams();
        params.topMargin = getStatusBarHeight() + DensityUtils.dpToPx(context, 10);
        params.bottomMargin = DensityUtils.dpToPx(context, 10);
        llSearchTip.setLayoutParams(params);

        //商品列表
        recommendAdapter = new RecommendAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // Headers and footers take all 3 spans, so each sits alone on its row, while ordinary
        // goods take one span and fill rows three at a time.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //头部与底部条目独占一行
                if (!recommendAdapter.isHeader(position) && !recommendAdapter.isFooter(position)) {
                    return 1;
                } else {
                    return gridLayoutManager.getSpanCount();
                }
            }
        });

        GridDividerItemDecoration divider = new GridDividerItemDecoration(getActivity(), 1, Color.parseColor("#E2E6EB"));
        recyclerGoods.addItemDecoration(divider);
        recyclerGoods.setLayoutManager(gridLayoutManager);
        recyclerGoods.setAdapter(recommendAdapter);

        //导航栏
        navigationAdapter = new NavigationAdapter(context);
        // Two rows laid out horizontally, so items fill column by column and the list scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        // Gap for the offset decoration: screen width minus 50 dp and 225 dp, passed with 8 to
        // NumberUtils.divideInts and truncated to int.
        double width = NumberUtils.divideInts(DensityUtils.getScreenWidth(getActivity()) - (DensityUtils.dpToPx(context, 50) + DensityUtils.dpToPx(context, 225)), 8);
        OffsetItemDecoration decoration = new OffsetItemDecoration((int) width, 0);
        recyclerNavigation.addItemDecoration(decoration);
        recyclerNavigation.setLayoutManager(manager);
        recyclerNavigation.setAdapter(navigationAdapter);
    }

    /**
     * 初始化事件
     */
    private void initListeners() {

        //搜索界面
        llSearch.setOnClickListener(v ->
                SearchActivity.startActivity(context));

        //导航栏滚动时同步指示器进度
        recyclerNavigation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Maps the horizontal scroll position to the indicator: offset divided by the
                // scrollable distance (range minus extent), times 100; e.g. range 2000, extent
                // 800, offset 600 gives 600 / 1200 = 0.5, so progress 50.
                int scrollExtent = recyclerView.computeHorizontalScrollExtent();
                int scrollRange = recyclerView.computeHorizontalScrollRange();
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                float process = ((float) scrollOffset) / (scrollRange - scrollExtent);
                seekBarIndicator.setProgress((int) (process * 100));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //搜索界面透明动画
        scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // The banner height is read on every scroll so the fade follows the current
                    // layout.
                    int imageHeight = bannerNormal.getHeight();
                    // At the very top the search bar is fully transparent, and the return skips
                    // the other branches.
                    if (scrollY == 0) {
                        //透明
                        llSearch.setBackgroundColor(DensityUtils.applyAlpha(context.getResources().getColor(R.color.global_white), 0));
                        return;
                    }

                    // Past the banner height the bar is opaque white; in between, alpha grows with
                    // scrollY relative to the banner height, scaled toward 255, e.g. scrollY 200
                    // over a 400 px banner gives about half of 255.
                    if (Math.abs(scrollY) >= imageHeight) {
                        //完全显示
                        llSearch.setBackgroundColor(DensityUtils.applyAlpha(context.getResources().getColor(R.color.global_white), 255));
                    } else {
                        int alpha = NumberUtils.multiplyToInt(NumberUtils.divideInts(scrollY, imageHeight), 255);
                        llSearch.setBackgroundColor(DensityUtils.applyAlpha(context.getResources().getColor(R.color.global_white), alpha));
                    }
                });
    }

    @Override
    public void initData() {
        // The loading view is shown only for the first load; pull-to-refresh relies on the refresh
        // layout's own animation.
        showLoading();
        //请求数据
        presenter.loadBanner();
        presenter.loadRecommend();

        //刷新时重新请求数据
        refresh.setOnRefreshListener(refreshLayout -> {
            presenter.loadBanner();
            presenter.loadRecommend();
        });
    }

    public void showLoading() {
        showLoading("");
    }

    /**
     * 处理fragment切换
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with show and hide don't pass through onResume, so the user is reread
        // here each time the page becomes visible.
        super.onHiddenChanged(hidden);
        //显示
        if (!hidden) {
            user = PreferenceStore.getUser(getContext());
            recommendAdapter.setUser(user);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // recommendAdapter stays null until initViews runs, so this guard skips the user refresh
        // when resume comes before the views are built.
        if (ValueUtils.isNotNull(recommendAdapter)) {
            user = PreferenceStore.getUser(getContext());
            recommendAdapter.setUser(user);
        }
    }

    @Override
    public void dealBannerList(Banner bannerList) {
        // Only a success code fills the banner views; any other code shows the server message as a
        // toast.
        if (ValueUtils.isEqual(NetworkConfig.successCode, bannerList.getCode())) {
            //顶部轮播
            List<Banner.HomeBanner> topList = bannerList.getData().getTopAdvertiseList();
            this.setupBannerList(topList);
            //中部入口
            List<Banner.HomeBanner> centeList = bannerList.getData().getCenterAdvertiseList();
            // Center entries fill three slots by index: 0 goes to the left image, 1 to the top, 2
            // to the bottom; a missing index falls back to the bundled drawable given as the last
            // argument.
            ImageLoader.getInstance().load(context, ivLeft,
                    centeList.size() > 0 ? centeList.get(0).getPicUrl() : "", R.drawable.bg_yhj);
            // The left image posts IntCarrier(0) on EventBus with no login check, and does nothing
            // when the center list is empty.
            ivLeft.setOnClickListener(v -> {
                if (centeList.size() > 0) EventBus.getDefault().post(new IntCarrier(0));
            });

            ImageLoader.getInstance().load(context, ivTop,
                    centeList.size() > 1 ? centeList.get(1).getPicUrl() : "", R.drawable.bg_smw);
            ivTop.setOnClickListener(v -> {
                // Top and bottom images need a user; with none they open LoginActivity even when
                // the slot has no entry.
                if (ValueUtils.isNotNull(user)) {
                    if (centeList.size() > 1) this.openBanner(centeList.get(1));
                } else {
                    LoginActivity.startActivity(getContext());
                }
            });

            ImageLoader.getInstance().load(context, ivBottom,
                    centeList.size() > 2 ? centeList.get(2).getPicUrl() : "", R.drawable.bg_smw);
            ivBottom.setOnClickListener(v -> {
                if (ValueUtils.isNotNull(user)) {
                    if (centeList.size() > 2) this.openBanner(centeList.get(2));
                } else {
                    LoginActivity.startActivity(getContext());
                }
            });

        } else {
            ToastUtils.getInstance().show(context, bannerList.getMessage());
        }
    }

    @Override
    public void showRecommend(Recommend eventList) {
        dismissLoading();
        refresh.finishRefresh();
        refresh.setNoMoreData(false);
        // The refresh ends before the code check, so a failed code still stops the spinner but
        // leaves the old lists in place.
        if (ValueUtils.isEqual(NetworkConfig.successCode, eventList.getCode())) {
            //商品列表
            recommendAdapter.setDataBeans(eventList.getData());
            List<Navigation> navigations = eventList.getObject();
            // Fewer than 11 navigation items hide the indicator, and INVISIBLE keeps its space so
            // the layout does not shift. The check runs before the filler below is added, so 10
            // items stay hidden and 11 show it.
            if (navigations.size() < 11) {
                seekBarIndicator.setVisibility(View.INVISIBLE);
            } else {
                seekBarIndicator.setVisibility(View.VISIBLE);
            }
            // An odd count gets a trailing "全部" entry so both rows of the two-row grid end in the
            // same column, e.g. 9 items become 10 in 5 columns.
            if (navigations.size() % 2 == 1) {
                Navigation bean = new Navigation();
                bean.setName("全部");
                navigations.add(bean);
            }
            navigationAdapter.setNavigations(navigations);
        }
    }

    @Override
    public void showError(String message, Throwable throwable) {
        // Failure ends the refresh the same way success does, then AppUtils.handleError reports
        // the message and throwable.
        dismissLoading();
        refresh.finishRefresh();
        refresh.setNoMoreData(false);
        AppUtils.handleError(context, message, throwable);
    }


    private void setupBannerList(List<Banner.HomeBanner> bannerUrls) {
        if (ValueUtils.isNotNull(bannerUrls)) {
            bannerAdapter = new BannerPagerAdapter(bannerUrls, context);
            // Old pages are removed first, because every pull-to-refresh calls this again with a
            // new list.
            this.bannerNormal.removeBanner();
            bannerNormal.setAdapter(bannerAdapter);
            bannerNormal.setPageCount(bannerUrls.size());
            bannerNormal.inflate();
            bannerNormal.setPageMargins(10, 0);
            bannerNormal.createIndicators(6);
            bannerNormal.startAutoScroll(5);
            bannerNormal.attach();
            // The listener gets the clicked page position and opens the entry at that index; a
            // position outside the list matches no index and does nothing.
            bannerNormal.setClickListener(position -> {
                for (int i = 0; i < bannerUrls.size(); i++) {
                    if (position == i) {
                        this.openBanner(bannerUrls.get(position));
                    }
                }
            });
        }
    }

    /**
     * 链接长度小于8时视为商品id，打开商品详情；否则作为网页链接打开
     *
     * @param bean 跳转的数据
     */
    private void openBanner(Banner.HomeBanner bean) {
        // Links that fail isStringNotEmpty do nothing. A link under 8 characters is taken as a
        // goods id, so "1024" opens goods detail 1024, and a short non-numeric link is swallowed
        // by the catch. Longer links open MyWebView with the banner name and share fields.
        if (ValueUtils.isStringNotEmpty(bean.getLinkUrl())) {
            if (bean.getLinkUrl().length() < 8) {
                try {
                    GoodsDetailActivity.startActivity(getContext(), Integer.parseInt(bean.getLinkUrl()));
                } catch (NumberFormatException ignored) {
                    // A short link that is not a number opens nothing.
                }
            } else {
                MyWebView.startActivity(context, bean.getLinkUrl(), bean.getName(),
                        bean.getShareTitle(), bean.getShareSubtitle(),
                        bean.getShareLinkUrl(), bean.getSharePicUrl());
            }
        }
    }

}
