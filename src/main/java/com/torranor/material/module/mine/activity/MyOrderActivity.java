/*
 * Shows five OrderFragment pages in a ViewPager, where page i lists the orders of status i, above
 * which a horizontal RecyclerView of titles is kept in step. Tapping a title only moves the pager,
 * and onPageSelected then updates the strip's highlight and scroll, so both kinds of input share
 * one path. The starting tab comes from the "status" extra, forced into range. Any IntBox event
 * that arrives while registered makes every order list that has a view load again.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.event.IntBox;
import com.torranor.material.module.mine.adapter.MyOrderTitleAdapter;
import com.torranor.material.module.mine.adapter.OrderPagerAdapter;
import com.torranor.material.module.mine.fragment.OrderFragment;
import com.torranor.material.util.ClickFilter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单: one OrderFragment per status tab (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to
 * review) in a ViewPager, with the title strip above it.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab i lists the orders of status i.
     */
    private final List<String> titles = Arrays.asList("全部", "待付款", "待发货", "待收货", "待评价");
    /**
     * Index i is status i and pager position i; the same list goes to OrderPagerAdapter and is
     * walked by commentEvent.
     */
    private List<OrderFragment> fragments = new ArrayList<>();
    private MyOrderTitleAdapter titleAdapter;
    private LinearLayoutManager titleManager;

    /**
     * status is the tab shown first, 0 to 4.
     */
    public static void startActivity(Context context, int status) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        // Read back under the same key in initData.
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
        builder.setAppComponent(appComponent);
        builder.build().inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        // Registered here and unregistered in onDestroy, so commentEvent is received only while
        // this screen exists.
        EventBus.getDefault().register(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.status_bar_color);
        mImmersionBar.init();
        tvTitle.setText("我的订单");
    }

    @Override
    public void initData() {
        // Out-of-range or missing values fall back to the first tab: an extra of 7 or -1 gives 0,
        // as does no extra at all.
        int status = getIntent().getIntExtra("status", 0);
        if (status < 0 || status >= titles.size()) {
            status = 0;
        }
        // The adapter is told the starting selection up front because, when status is 0,
        // setCurrentItem(0) below fires no onPageSelected, and the highlight would otherwise never
        // be set.
        titleAdapter = new MyOrderTitleAdapter(this, status);
        titleManager = new LinearLayoutManager(this);
        titleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTitle.setLayoutManager(titleManager);
        recyclerTitle.setAdapter(titleAdapter);
        titleAdapter.setTitles(titles);
        // The tap only moves the pager; highlighting and scrolling the strip follow from
        // onPageSelected, so they are not repeated here.
        titleAdapter.setOnTitleItemClickListener(position -> viewPager.setCurrentItem(position));

        for (int i = 0; i < titles.size(); i++) {
            // Fragment i gets status i, matching titles.get(i).
            fragments.add(OrderFragment.newInstance(i, null));
        }
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titleAdapter.setSelectedPosition(position);
                // Brings the selected title into view when the strip is wider than the screen.
                recyclerTitle.smoothScrollToPosition(position);
            }
        });
        viewPager.setCurrentItem(status);
        // Puts the starting title in view at once, also for status 0 where no onPageSelected
        // follows.
        recyclerTitle.scrollToPosition(status);
    }

    /**
     * Posted by CommentActivity after a review was submitted: the lists that are on screen are
     * loaded again, so the reviewed order moves out of "待评价".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentEvent(IntBox intBox) {
        // The IntBox value is not read, so any such event reloads every list. The ViewPager keeps
        // only pages near the current one alive, and a fragment that is not added or has no view
        // has nothing to refresh, so it is skipped.
        for (OrderFragment fragment : fragments) {
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.reload();
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Taps that ClickFilter turns down for this view id do nothing.
        if (ClickFilter.isClickAllowed(view.getId())) {
            if (view.getId() == R.id.iv_back) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in configViews, so commentEvent no longer reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
