/*
 * Shows a list of image URLs full screen in a paging banner, with a current/total counter in the
 * title. Callers go through startActivity, which packs the list under "url" and a start index
 * under "position". initData reads the extras, builds or reuses the GoodsBannerAdapter, sets up
 * the CommonBanner and rewrites the counter on each page change. The close icon ends the activity
 * once ClickFilter lets the click through.
 */
package com.torranor.material.module.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torranor.material.R;
import com.torranor.material.base.BaseActivity;
import com.torranor.material.base.inject.AppComponent;
import com.torranor.material.components.view.CommonBanner;
import com.torranor.material.module.goods.adapter.GoodsBannerAdapter;
import com.torranor.material.util.ClickFilter;
import com.torranor.material.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：图片显示
 */
public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.banner_photo)
    CommonBanner banner;

    @BindView(R.id.tv_photo_title)
    TextView tvTitle;
    private GoodsBannerAdapter adapter;

    /**
     * Number of images, set in initData before the title is first written; formatPageIndex divides
     * nothing, it only prints this as the total.
     */
    private int pageCount;

    /**
     * Turns a zero-based page into a one-based counter: position 2 with pageCount 5 gives "3/5".
     */
    private String formatPageIndex(int position) {
        return (position + 1) + "/" + pageCount;
    }

    public static void startActivity(Context context, List<String> bannerList, int postion) {
        // Copies into an ArrayList because putStringArrayListExtra takes only that type; 16 is
        // just the starting capacity, so longer lists still fit. A null bannerList throws at
        // addAll.
        ArrayList<String> url = new ArrayList<>(16);
        url.addAll(bannerList);
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra("url", url);
        intent.putExtra("position", postion);
        context.startActivity(intent);
    }

    @Override
    public void configViews() {
        // ImmersionBar collects the settings above and applies them in init, so init has to stay
        // last.
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.color_bg_1);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
    }

    @Override
    public void initData() {
        List<String> bannerList = getIntent().getStringArrayListExtra("url");
        int position = getIntent().getIntExtra("position", 0);
        // A missing "url" extra leaves bannerList null, and this line then throws.
        pageCount = bannerList.size();
        // The counter starts at the first page, so three images show "1/3" until the page listener
        // rewrites it.
        tvTitle.setText(formatPageIndex(0));

        // An adapter already created is reused as it is, still holding the list it was built with.
        if (ValueUtils.isNull(adapter)) {
            adapter = new GoodsBannerAdapter(bannerList, this);
        }
        banner.setAdapter(adapter);
        banner.setPageCount(pageCount);
        banner.inflate();
        banner.setPageMargins(10, 0);
        banner.attach();
        // The listener receives a zero-based page, so page 0 of 4 shows "1/4".
        banner.setPageListener(position1 -> tvTitle.setText(formatPageIndex(position1)));
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.iv_photo_close)
    public void onClick(View view) {
        // Clicks that ClickFilter rejects for this view id are dropped before the switch.
        if (!ClickFilter.isClickAllowed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_photo_close:
                finish();
                break;
            default:
        }
    }
}
