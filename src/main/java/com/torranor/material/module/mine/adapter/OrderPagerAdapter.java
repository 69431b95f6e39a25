/*
 * Pager adapter mapping each page position to the order fragment at that index in the caller's
 * list.
 */
package com.torranor.material.module.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torranor.material.module.mine.fragment.OrderFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so the caller's list and this adapter share one list.
     */
    private List<OrderFragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, List<OrderFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
