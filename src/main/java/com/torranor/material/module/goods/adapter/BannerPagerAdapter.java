/*
 * Shows a paged banner of images. The pager asks getCount for the page total, and instantiateItem
 * inflates one page, loads that page's URL through ImageLoader and adds the page to the container.
 * destroyItem later removes that same view, which isViewFromObject recognises by identity.
 */
package com.torranor.material.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torranor.material.R;
import com.torranor.material.util.ImageLoader;

public class BannerPagerAdapter extends PagerAdapter {
    
    private String[] imageUrls;
    
    private Context context;
    
    public BannerPagerAdapter(String[] imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }
    
    private void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().load(context, imageView, url);
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    
    @Override
    public int getCount() {
        // There is one page per URL. An empty array gives zero pages, so instantiateItem is never
        // reached.
        return imageUrls.length;
    }
    
    @Override
    public Object instantiateItem(ViewGroup container, final int i) {
        
        final View view = LayoutInflater.from(context).inflate(R.layout.item_goods_banner_page, container, false);
        
        ImageView imageView = (ImageView) view.findViewById(R.id.img_banner);
        // Positions run from 0 to length minus one, so the modulo leaves the index unchanged. For
        // example, with 3 URLs, position 2 loads imageUrls[2].
        loadImage(imageUrls[i % imageUrls.length], imageView);

        container.addView(view);
        return view;
    }
    
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
