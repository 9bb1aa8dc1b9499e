package com.ixmenix.orderfood.module.orderlist;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.orderlist.detail.OrderConfirmListActivity;


/**
 * The company administrator's screens: logs in as admin and opens his tab in MainActivity.
 */
public abstract class AdminTestCase extends AppTestCase {
    protected MainActivity main;
    private View tab;

    /**
     * Logs in as admin through the server, keeps the login as LoginActivity does, then opens
     * MainActivity and taps the administrator's tab.
     */
    protected void openAdminTab() {
        storeLogin("admin", "admin123");
        main = launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_order_list).getVisibility());
        click(main.findViewById(R.id.ll_order_list));
        waitFor(() -> main.findViewById(R.id.tabLayout) != null);
        tab = (View) main.findViewById(R.id.tabLayout).getParent();
    }

    /** The status page at that position. */
    protected Fragment page(int position) {
        ViewPager pager = tab.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Selects the page at that position and returns its list once an answer has filled it. */
    protected RecyclerView list(int position) {
        ((TabLayout) tab.findViewById(R.id.tabLayout)).getTabAt(position).select();
        waitFor(() -> page(position).getView() != null);
        RecyclerView list = page(position).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the button of that row and opens the order detail screen that it starts. */
    protected OrderConfirmListActivity openDetail(RecyclerView list, int position) {
        click(row(list, position).findViewById(R.id.btnConfirm));
        OrderConfirmListActivity detail = (OrderConfirmListActivity) launch(nextStarted());
        waitFor(() -> text(detail.findViewById(R.id.clBottom), R.id.tvTotalNum).length() > 0);
        return detail;
    }
}
