package com.torranor.material.module.goods.adapter;

import androidx.fragment.app.g_2;
import androidx.fragment.app.j;

import com.torranor.material.module.goods.fragment.QuickGoodsTabFragment;

import java.util.List;

/**
 * Pages are the given fragments in list order. The list is held by reference, so later changes to
 * it show in getCount and getItem.
 */
public class QuickGoodsTabAdapter extends j {
    private List<QuickGoodsTabFragment> fragments;

    public QuickGoodsTabAdapter(g_2 fm, List<QuickGoodsTabFragment> fragments) {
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
