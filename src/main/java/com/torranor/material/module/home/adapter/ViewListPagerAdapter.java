/*
 * Pages through a list of views that are built beforehand. instantiateItem adds the view at the
 * given position to the container and returns that same view as the page key, and isViewFromObject
 * compares by identity. destroyItem removes the view again, so it can be re-added when the page
 * returns.
 */
package com.torranor.material.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewListPagerAdapter(Context context, List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position instead of using the object key passed in.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        if (views != null){
            return views.size();
        }

        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
