/*
 * Supplies a fixed fragment list to a ViewPager. This state-pager base may destroy off-screen
 * fragments and keep only their saved state.
 */
package com.ixmenix.baselib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 状态适配器
 */
public class FragmentStateAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public FragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page reaches RESUMED; the rest stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
