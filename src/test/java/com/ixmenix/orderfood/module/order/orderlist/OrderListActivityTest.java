package com.ixmenix.orderfood.module.order.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.order.EmployeeTestCase;
import com.ixmenix.orderfood.support.expandablelayout.ExpandableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * zhangsan's eight records fall on five dates, 订餐 ones on three, 已选择 on three, 已退订 on two;
 * the two latest dates hold two 订餐, two 已退订 and no 已选择 record.
 */
public class OrderListActivityTest extends EmployeeTestCase {
    private OrderListActivity activity;

    /** The view of the tab page at that position, or null before it is made. */
    private View tab(int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.requireArguments().getInt("itemPos") == position) return fragment.getView();
        }
        return null;
    }

    /** The number of date groups that the tab at that position lists. */
    private int dates(int position) {
        View tab = tab(position);
        return tab == null ? -1 : ((RecyclerView) tab.findViewById(R.id.rv_order)).getAdapter().getItemCount();
    }

    /** Taps a view; the screen's click handling takes one tap per pass of the main looper. */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickDate(int field, String date) {
        tap(field);
        DatePicker picker = activity.findViewById(R.id.dp_order);
        picker.updateDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                Integer.parseInt(date.substring(8)));
        waitFor(() -> activity.findViewById(R.id.dp_order) == null);
        assertEquals(date, ((TextView) activity.findViewById(field)).getText().toString());
    }

    @Test
    public void tabsListRecordsByStatusAndDatesFilterEveryTab() {
        activity = launch(OrderListActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_order);
        assertEquals("全部 订餐 已选择 已退订", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText() + " " + tabs.getTabAt(3).getText());
        waitFor(() -> dates(0) == 5 && dates(1) == 3 && dates(2) == 3 && dates(3) == 2);
        RecyclerView all = tab(0).findViewById(R.id.rv_order);
        String latest = text((RecyclerView) row(all, 0).findViewById(R.id.rc_child), 0, R.id.tv_lunch_time).substring(0, 10);
        String second = text((RecyclerView) row(all, 1).findViewById(R.id.rc_child), 0, R.id.tv_lunch_time).substring(0, 10);

        SmartRefreshLayout pull = (SmartRefreshLayout) all.getParent();
        pull.autoLoadMore(); // the next page is empty: the list stays as it is
        waitFor(() -> pull.getState() == RefreshState.None);
        assertEquals(5, dates(0));
        alterBehindTheApp("E1_" + latest + "_AM", "cancel");
        tabs.getTabAt(1).select();
        RecyclerView ordering = tab(1).findViewById(R.id.rv_order);
        ((SmartRefreshLayout) ordering.getParent()).autoRefresh();
        waitFor(() -> dates(1) == 2);

        tap(R.id.iv_search);
        assertTrue(((ExpandableLayout) activity.findViewById(R.id.el_date)).isExpanded());
        pickDate(R.id.tv_start_time, second);
        tap(R.id.tv_define);
        assertEquals("请选择时期", ShadowToast.getTextOfLatestToast());
        pickDate(R.id.tv_end_time, latest);
        // 已退订 lists as many dates with the range as without it: wait for its answer itself.
        int[] cancelAnswers = {0};
        ((RecyclerView) tab(3).findViewById(R.id.rv_order)).getAdapter().registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        cancelAnswers[0]++;
                    }
                });
        tap(R.id.tv_define);
        waitFor(() -> dates(0) == 2 && dates(1) == 1 && dates(3) == 2 && cancelAnswers[0] > 0);
        waitFor(() -> ((TextView) tab(2).findViewById(R.id.text)).getText().toString().equals("暂无数据"));

        tap(R.id.iv_search);
        assertFalse(((ExpandableLayout) activity.findViewById(R.id.el_date)).isExpanded());
        waitFor(() -> dates(0) == 5 && dates(1) == 2 && dates(3) == 2);
    }
}
