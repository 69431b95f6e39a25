/*
 * Feeds a fragment-based pager from a caller-supplied list of tab fragments, held by reference, so
 * the page count is that list's size whenever the pager asks.
 */
package com.torranor.material.module.goods.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torranor.material.module.goods.fragment.GoodsTabFragment;

import java.util.List;

public class GoodsTabPagerAdapter extends FragmentPagerAdapter {
    
    private List<GoodsTabFragment> fragments;
    
    public GoodsTabPagerAdapter(FragmentManager fm, List<GoodsTabFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    
    @Override
    public int getCount() {
        return fragments.size();
    }
    
    @Override
    public GoodsTabFragment getItem(int position) {
        return fragments.get(position);
    }
}
