/*
 * Supplies the pages of a ViewPager image banner, one page per URL in the list it was given. Each
 * page is inflated from a banner item layout, given its image through ImageLoader, added to the
 * container and returned as the page key. Because the key is the view itself, isViewFromObject can
 * compare by identity and destroyItem can remove it directly.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torranor.material.R;
import com.torranor.material.util.ImageLoader;

import java.util.List;

/**
 * 描述：商品detail的bannerView的adapter
 */
public class GoodsBannerAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private Context context;

    public GoodsBannerAdapter(List<String> imageUrls, Context mContext) {
        this.imageUrls = imageUrls;
        this.context = mContext;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //图片资源
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_banner_goods, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_bg);
        View placeHolder = itemView.findViewById(R.id.load_error_container);
        // getCount equals the list size, so position is always below it and the modulo returns it
        // unchanged; with three URLs, position 2 loads index 2.
        int realPosition = position % imageUrls.size();
        //图片的加载
        loadBannerImage(imageUrls.get(realPosition), imageView, placeHolder);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    /**
     * The error container is hidden before each load and then passed to loadFitted along with the
     * image view.
     */
    private void loadBannerImage(String url, ImageView imageView, View loadMask) {
        // 隐藏加载遮罩
        loadMask.setVisibility(View.GONE);
        // 加载图片
        ImageLoader.getInstance().loadFitted(context, imageView, url, loadMask);
    }

}
