/*
 * Shows a swipeable series of full-screen guide images with a row of dot indicators, then leads to
 * MainActivity. The "rz" intent extra picks the image set and how taps behave. The "isAboutReturn"
 * extra makes the screen simply close instead of opening the main screen. configViews builds the
 * pages, then builds indicators sized from them, and onPageSelected keeps the dots in step with
 * the ViewPager. Only the last page's action button records that the guide was shown, and only
 * when the screen was not opened in return mode.
 */
package com.torranor.material.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.module.home.MainActivity;
import com.torranor.material.module.home.adapter.ViewListPagerAdapter;
import com.torranor.material.module.login.activity.CompanyAuthActivity;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private List<View> pageViews;
    /**
     * Resource ids of the guide images. Its length equals the page and indicator counts, which
     * onPageSelected relies on.
     */
    private int[] guideImageIds;
    private ImageView[] indicatorViews;

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.vg)
    ViewGroup vg;

    /**
     * Assigned after the pages are built, but the click listeners read the field at tap time, so
     * they see the value from the intent.
     */
    private boolean aboutReturn = false;
    // 用于区分展示哪一组启动图
    private String rzFlag;

    @BindView(R.id.tv_finish)
    TextView tvFinish;

    public static void startActivity(Context context, boolean aboutReturn) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("isAboutReturn", aboutReturn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        mImmersionBar.statusBarColor(R.color.colorSplash);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarColor(R.color.c_ffffff);
        mImmersionBar.init();
        // 滑动退出不可用
        setSwipeBackEnable(false);
        // Must be read before setupGuidePages, which picks the image set from it.
        rzFlag = getIntent().getStringExtra("rz");
        setupGuidePages();
        setupIndicators();

        aboutReturn = getIntent().getBooleanExtra("isAboutReturn", false);
    }

    private void setupGuidePages() {
        // The skip button opens the main screen directly without recording that the guide was
        // shown. It is visible only with the "rz" set.
        tvFinish.setOnClickListener(v -> {
            MainActivity.startActivity(SplashActivity.this);
            finish();
        });
        // "rz" gives eleven images and a visible skip button. Any other value, including a missing
        // extra, gives four images and hides the button.
        if ("rz".equals(rzFlag)) {
            tvFinish.setVisibility(View.VISIBLE);
            guideImageIds = new int[]{R.mipmap.splash2end, R.mipmap.splash2_1end,
                    R.mipmap.splash2_2end, R.mipmap.splash2_3end, R.mipmap.splash2_4end,
                    R.mipmap.splash2_5end, R.mipmap.splash2_6end, R.mipmap.splash2_7end,
                    R.mipmap.splash2_8end, R.mipmap.splash2end2, R.mipmap.splash2end3};
        } else {
            guideImageIds = new int[]{R.drawable.splash1, R.drawable.splash2,
                    R.drawable.splash3, R.drawable.splash4};

            tvFinish.setVisibility(View.GONE);
        }


        pageViews = new ArrayList<>();
        // 使用布局文件作为View
        LayoutInflater inflater = LayoutInflater.from(this);
        int i = 0;
        final int length = guideImageIds.length;
        for (i = 0; i < length; i++) {
            View view = inflater.inflate(R.layout.item_startvp, null);
            ImageView imageView = view.findViewById(R.id.iv_splash);
            ImageLoader.getInstance().load(this, imageView, guideImageIds[i]);
            TextView textView = view.findViewById(R.id.tv_action);
            // The action text is visible on the last page only; with four images, only index 3
            // shows it.
            if (i == length - 1) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            // Copied into a final local because the lambdas need this page's index while i keeps
            // changing.
            final int finalI = i;
            textView.setOnClickListener(v -> {
                if (finalI == length - 1) {
                    // In return mode the screen only closes, without marking the guide as shown or
                    // opening the main screen again.
                    if (!aboutReturn) {
                        PreferenceStore.markSplashShown(SplashActivity.this);
                        MainActivity.startActivity(SplashActivity.this);
                    }
                    finish();
                } else {
                    vp.setCurrentItem(vp.getCurrentItem() + 1);
                }
            });

            // Image taps: return mode closes the screen. The "rz" set advances one page, or opens
            // the main screen on the last page. The default set ignores image taps.
            imageView.setOnClickListener(v -> {
                if (aboutReturn) {
                    finish();
                } else if ("rz".equals(rzFlag)) {
                    if (finalI == length - 1) {
                        MainActivity.startActivity(SplashActivity.this);
                        finish();
                    } else {
                        vp.setCurrentItem(vp.getCurrentItem() + 1);
                    }
                }
            });

            pageViews.add(view);
        }

        ViewListPagerAdapter vpAdapter = new ViewListPagerAdapter(this, pageViews);
        vp.setAdapter(vpAdapter);
        // 绑定回调
        vp.addOnPageChangeListener(this);
    }

    private void setupIndicators() {
        // Sized from pageViews, so setupGuidePages must run first.
        indicatorViews = new ImageView[pageViews.size()];

        int i = 0;
        final int length = pageViews.size();

        for (i = 0; i < length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(10, 10, 10, 10);
            indicatorViews[i] = imageView;
            // The first dot starts gray to mark page 0, the ViewPager's initial page.
            if (i == 0) {
                imageView.setImageResource(R.drawable.button_bg_gray);
            } else {
                imageView.setImageResource(R.drawable.button_bg_white);
            }

            vg.addView(indicatorViews[i]);
        }
    }

    /**
     * Entry used by CompanyAuthActivity; passing "rz" selects the longer image set, and
     * aboutReturn stays false.
     */
    public static void startActivity(CompanyAuthActivity activity, String flag) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("rz", flag);
        activity.startActivity(intent);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    /**
     * The selected dot turns gray and every other dot white, and the whole row is hidden on the
     * last page. With four pages, selecting 3 hides the dots; selecting 1 shows them with dot 1
     * gray.
     */
    @Override
    public void onPageSelected(int position) {
        final int length = guideImageIds.length;
        for (int i = 0; i < length; i++) {
            if (position == length - 1) {
                vg.setVisibility(View.GONE);
            } else {
                vg.setVisibility(View.VISIBLE);
            }
            indicatorViews[position].setImageResource(R.drawable.button_bg_gray);
            if (position != i) {
                indicatorViews[i].setImageResource(R.drawable.button_bg_white);
            }
        }
    }

}
