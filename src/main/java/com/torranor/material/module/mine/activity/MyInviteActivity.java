/*
 * Shows two InviteDetailFragment pages in a ViewPager, with page i listing status STATUSES[i],
 * under two tab headers whose text colour and underline follow the page on screen. Every tab
 * change goes through selectTab, which is reached from a swipe via onPageSelected, from a header
 * tap, and once at start. The amount text is written only by inviteAmountEvent. EventBus delivers
 * it between the register in configViews and the unregister in onDestroy, and it ignores any
 * bundle whose sid is not the current page's status.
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
import com.torranor.material.event.IntMapBundle;
import com.torranor.material.module.mine.adapter.InviteDetailPagerAdapter;
import com.torranor.material.module.mine.fragment.InviteDetailFragment;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友: the invite lists of status 1 and 2 on two pages, and above them the amount the shown
 * page reports through IntMapBundle.
 */
public class MyInviteActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invite_amount)
    TextView tvInviteAmount;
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
     * Page i lists the invites of status STATUSES[i].
     */
    private static final int[] STATUSES = {1, 2};
    /**
     * Filled once in initData, in STATUSES order, so index i is both pager position i and status
     * STATUSES[i]; the same list is handed to InviteDetailPagerAdapter.
     */
    private List<InviteDetailFragment> fragments = new ArrayList<>();

    /**
     * Passes no extras, so the screen always opens on position 0 (status 1).
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyInviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invite;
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
        // Registered before the pages load, so the first amount they post is not missed.
        EventBus.getDefault().register(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.navigationBarColor(R.color.status_bar_color);
        mImmersionBar.init();
        tvTitle.setText("邀请好友");
    }

    @Override
    public void initData() {
        // One fragment per status, so position 0 shows status 1 and position 1 shows status 2;
        // adding a status here also needs a header and a branch in selectTab.
        for (int status : STATUSES) {
            fragments.add(InviteDetailFragment.newInstance(status));
        }
        viewPager.setAdapter(new InviteDetailPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager starts on item 0 without firing onPageSelected, so the first header is
        // highlighted by hand; without this both headers would keep their layout defaults.
        selectTab(0);
    }

    /**
     * An InviteDetailFragment reports its amount when its first page arrives and again when it
     * becomes visible; only the amount of the page on screen is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void inviteAmountEvent(IntMapBundle bundle) {
        // The handler runs on the main thread, so touching tvInviteAmount is allowed even if the
        // bundle was posted from a worker. For example, with position 1 showing (status 2), a
        // bundle with sid 1 is dropped, and one with sid 2 puts selectMap.get(2) into the text.
        if (ValueUtils.isNotNull(bundle.selectMap) && bundle.sid == STATUSES[viewPager.getCurrentItem()]) {
            tvInviteAmount.setText(bundle.selectMap.get(bundle.sid));
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_in, R.id.rl_out})
    public void onClick(View view) {
        // Taps that ClickFilter turns down for this view id do nothing, so a quick double tap on
        // back or a header acts only once.
        if (!ClickFilter.isClickAllowed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // selectTab is called directly because setCurrentItem does not fire onPageSelected
            // when that page is already current.
            case R.id.rl_in:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_out:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Position 0 maps to the "in" header and 1 to the "out" header; any other value greys both and
     * hides both underlines. INVISIBLE rather than GONE keeps the underline's space, so the header
     * text does not shift when the tab changes.
     */
    private void selectTab(int position) {
        tvIn.setTextColor(getResources().getColor(position == 0 ? R.color.title_1 : R.color.gray_light));
        tvOut.setTextColor(getResources().getColor(position == 1 ? R.color.title_1 : R.color.gray_light));
        ivIn.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        ivOut.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in configViews; without it EventBus would keep the destroyed
        // activity and keep calling inviteAmountEvent on its dead views.
        EventBus.getDefault().unregister(this);
    }
}
