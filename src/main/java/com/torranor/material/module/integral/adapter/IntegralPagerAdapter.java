/*
 * Backs a ViewPager with a fixed list of IntegralDetailsFragment pages, where the page count is
 * the list size and getItem returns the fragment at that index.
 */
package com.torranor.material.module.integral.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torranor.material.module.integral.IntegralDetailsFragment;

import java.util.List;

public class IntegralPagerAdapter extends FragmentPagerAdapter {

    private List<IntegralDetailsFragment> fragments;

    public IntegralPagerAdapter(FragmentManager fm, List<IntegralDetailsFragment> fragments) {
        super(fm);
        // The list is kept by reference and not copied, so it stays shared with whoever built the
        // adapter.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
