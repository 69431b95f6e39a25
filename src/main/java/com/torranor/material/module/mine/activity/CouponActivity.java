/*
 * Shows a two-tab coupon screen backed by a ViewPager of CouponFragment pages. startActivity
 * passes the coupon list as a serializable extra, and initData reads it back and builds the pages.
 * Only the first page receives that list. The tab headers (tvIn/ivIn and tvOut/ivOut) are kept in
 * step with the pager from both sides: swiping calls selectTab through the page-change listener,
 * and tapping a header calls selectTab and moves the pager.
 */
package com.torranor.material.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.base.inject.DaggerActivityComponent;
import com.torranor.material.module.mine.adapter.CouponPagerAdapter;
import com.torranor.material.module.mine.fragment.CouponFragment;
import com.torranor.material.network.bean.Coupon;
import com.torranor.material.util.ClickFilter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.iv_in)
    View ivIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.iv_out)
    View ivOut;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Holds the page fragments in pager order: index 0 is the type-1 page and index 1 the type-2
     * page. The adapter receives this same list.
     */
    private List<CouponFragment> fragments = new ArrayList<>();
    /**
     * Filled from the intent in initData; it is null if the activity was started without the
     * extra.
     */
    private ArrayList<Coupon.DataBean> coupons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }


    private void setupViewPager() {
        // Only the first page is handed the coupons from the intent; the second is created with
        // type 2 and no list.
        CouponFragment inFragment = CouponFragment.newInstance(1);
        inFragment.setCoupons(coupons);
        fragments.add(inFragment);
        fragments.add(CouponFragment.newInstance(2));
        CouponPagerAdapter pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the header highlight; the scroll callbacks are not needed.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * The extra key must match the one read in initData, or the first page gets a null list.
     */
    public static void startActivity(Context context, ArrayList<Coupon.DataBean> coupons
    ) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("letcCoupons", coupons);
        context.startActivity(intent);
    }

    @Override
    public void configViews() {
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.status_bar_color);
        mImmersionBar.init();
        tvTitle.setText(R.string.coupon_order);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // Unchecked cast: startActivity writes this extra as an ArrayList under the same key.
        coupons = (ArrayList<Coupon.DataBean>) intent.getSerializableExtra("letcCoupons");
        // Pages are built only after coupons is read, so the first fragment gets the list.
        setupViewPager();
    }

    @OnClick({R.id.iv_back, R.id.rl_in, R.id.rl_out})
    public void onClick(View view) {
        // Clicks that ClickFilter rejects for this view id are dropped before any action.
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_in:
                // setCurrentItem also fires onPageSelected when the page changes, so selectTab is
                // applied again with the same position.
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_out:
                selectTab(1);
                viewPager.setCurrentItem(1);

                break;
        }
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

    /**
     * Highlights the chosen header text and shows only its indicator view. Positions other than 0
     * and 1 change nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                tvIn.setTextColor(getResources().getColor(R.color.title_1));
                tvOut.setTextColor(getResources().getColor(R.color.gray_light));
                ivIn.setVisibility(View.VISIBLE);
                ivOut.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvIn.setTextColor(getResources().getColor(R.color.gray_light));
                tvOut.setTextColor(getResources().getColor(R.color.title_1));
                ivIn.setVisibility(View.INVISIBLE);
                ivOut.setVisibility(View.VISIBLE);
                break;
        }
    }


}
