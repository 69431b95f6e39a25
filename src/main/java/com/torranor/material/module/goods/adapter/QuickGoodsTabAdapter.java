/*
 * Serves a fixed list of QuickGoodsTabFragment instances, built by the caller, to a ViewPager; the
 * page count is the list size, and getItem returns the stored instance at that index instead of
 * creating one.
 */
package com.torranor.material.module.goods.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torranor.material.module.goods.fragment.QuickGoodsTabFragment;

import java.util.List;

public class QuickGoodsTabAdapter extends FragmentPagerAdapter {
    private List<QuickGoodsTabFragment> fragments;

    public QuickGoodsTabAdapter(FragmentManager fm, List<QuickGoodsTabFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public QuickGoodsTabFragment getItem(int position) {
        return fragments.get(position);
    }

}
