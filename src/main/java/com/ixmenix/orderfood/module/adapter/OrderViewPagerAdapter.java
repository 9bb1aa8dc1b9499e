/*
 * Feeds a ViewPager2 a fixed set of four pages, each an OrderListFragment made by getInstance for
 * its page index.
 */
package com.ixmenix.orderfood.module.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixmenix.orderfood.module.order.orderlist.OrderListFragment;

/*
 * 订单viewpager adapter
 */
public class OrderViewPagerAdapter extends FragmentStateAdapter {
    public OrderViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public OrderViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // The position, 0 to 3, is passed straight to getInstance, so each page's fragment is
        // built for its own index.
        return OrderListFragment.getInstance(position);
    }

    @Override
    public int getItemCount() {
        // The page count is fixed, so adding a page means changing this number.
        return 4;
    }
}
