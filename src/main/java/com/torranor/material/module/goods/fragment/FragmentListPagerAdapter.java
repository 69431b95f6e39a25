/*
 * Pages through a fixed list of fragments. The pager's item count is the list size, and each
 * position maps straight to the fragment at that index.
 */
package com.torranor.material.module.goods.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter( FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        // The list is kept as given, not copied, so it must be non-null. Positions must fall
        // inside it, or get throws IndexOutOfBoundsException.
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
