/*
 * Supplies a ViewPager with banner pages, each inflated from a layout holding one image loaded
 * from the banner's picture URL. The page count is fixed and positions wrap onto the banner list
 * by modulo, so the pager can be swiped far past the last banner and cycle through the banners
 * again. Pages are created in instantiateItem and removed in destroyItem, and the inflated view
 * itself serves as the page key.
 */
package com.torranor.material.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torranor.material.R;
import com.torranor.material.util.ImageLoader;
import com.torranor.material.network.bean.Banner;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private List<Banner.HomeBanner> banners;
    private Context context;

    public BannerPagerAdapter(List<Banner.HomeBanner> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    /**
     * Centre-crops without animation, shows a placeholder until the image arrives, and caches the
     * source data on disk.
     */
    private void loadBanner(Banner.HomeBanner banner, ImageView banner_iv) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.default_avatar_small)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        ImageLoader.getInstance().load(context,banner_iv,banner.getPicUrl(),options);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_banner, container, false);
        ImageView banner_iv = view.findViewById(R.id.banner_iv);
        // With three banners, position 7 gives index 1, so pages repeat the banner sequence; the
        // list must hold at least one banner.
        int index = position % banners.size();
        loadBanner(banners.get(index),banner_iv);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Fixed at 3000 whatever the number of banners; the modulo in instantiateItem maps each
        // page back onto a banner.
        return 3000;
    }
}
