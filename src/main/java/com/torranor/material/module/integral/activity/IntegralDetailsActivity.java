/*
 * Screen with a balance header and two IntegralDetailsFragment pages in a ViewPager: status 1 at
 * index 0 and status 2 at index 1. Swipes and taps on the two tab headers both go through
 * updateTabSelection, so the tab colors and indicators follow the current page. The balance is
 * re-read from the stored user on every onResume, so it reflects changes made while the screen was
 * in the background.
 */
package com.torranor.material.module.integral.activity;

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
import com.torranor.material.module.integral.IntegralDetailsFragment;
import com.torranor.material.module.integral.adapter.IntegralPagerAdapter;
import com.torranor.material.network.bean.UserBean;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细Activity
 */
public class IntegralDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.iv_in)
    View ivIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.iv_out)
    View ivOut;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * List order is pager order, and indexes 0 and 1 match the tab cases in updateTabSelection.
     */
    private List<IntegralDetailsFragment> fragments = new ArrayList<>();
    private UserBean userBean;

    /**
     * Appends to fragments without clearing it, so a second call would give the pager four pages.
     */
    private void setupViewPager() {
        IntegralDetailsFragment tabStay = IntegralDetailsFragment.newInstance(1);
        IntegralDetailsFragment tabPrepared = IntegralDetailsFragment.newInstance(2);
        fragments.add(tabStay);
        fragments.add(tabPrepared);
        IntegralPagerAdapter adapter = new IntegralPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the tab highlight in step with swipes; the other two callbacks do nothing.
                updateTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntegralDetailsActivity.class));
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        mImmersionBar.statusBarColor(R.color.color_gray_login);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.bg_main_integral);
        // init applies the status and navigation bar settings made above.
        mImmersionBar.init();
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @OnClick({R.id.iv_back, R.id.ll_in, R.id.ll_out})
    public void onClick(View view) {
        // Returns early when ClickFilter refuses this view id, so a refused tap neither closes the
        // screen nor switches tabs.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_in) {
            // The highlight is updated at once, and onPageSelected sets it again if the page
            // actually changes.
            updateTabSelection(0);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.ll_out) {
            updateTabSelection(1);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume rather than once, so a balance changed elsewhere appears when the
        // user returns.
        userBean = PreferenceStore.getUser(this);
        tvIntegralNum.setText(userBean.getIntegralBalance());
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerActivityComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_details;
    }


    /**
     * Index 0 marks the first tab with black text and a visible indicator while the other gets
     * accent text; index 1 reverses this. INVISIBLE keeps the hidden indicator's space, and any
     * other index changes nothing.
     */
    private void updateTabSelection(int index) {
        switch (index) {
            case 0:
                tvIn.setTextColor(getResources().getColor(R.color.black));
                tvOut.setTextColor(getResources().getColor(R.color.colorAccent));
                ivIn.setVisibility(View.VISIBLE);
                ivOut.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvIn.setTextColor(getResources().getColor(R.color.colorAccent));
                tvOut.setTextColor(getResources().getColor(R.color.black));
                ivIn.setVisibility(View.INVISIBLE);
                ivOut.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
