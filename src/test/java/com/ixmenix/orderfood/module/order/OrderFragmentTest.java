/*
 * Checks the order tab of zhangsan: the notice text, the row labels for each slot state, and the
 * iv_enough switch that books or cancels. It also checks reloads on pull-to-refresh and on an
 * RxChoose event, after alterBehindTheApp changed a slot through the API. Calling showOrder with
 * an empty list must show the empty page.
 */
package com.ixmenix.orderfood.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.RxChoose;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The order tab over the seed's slots of zhangsan: rows 0-9 are the next five working days, lunch
 * then dinner; 0 is booked and confirmed, 1, 2 and 4 booked and open (2 with a dish), 3 cancelled,
 * 5 closed, 6-9 not booked.
 */
public class OrderFragmentTest extends EmployeeTestCase {

    @Test
    public void orderTabShowsSlotsAndSwitchBooksOrCancels() {
        View tab = openTab(launch(MainActivity.class), R.id.ll_order, OrderFragment.class);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        TextView tips = tab.findViewById(R.id.tvTips);
        // The notice line from the server is shown in tvTips.
        assertTrue(tips.isShown());
        assertEquals("本周五午餐加供水饺，请在周四下班前完成预订。", tips.getText().toString());
        // Row 2 has a dish and offers 修改. Row 1 is booked without a dish and offers 去选餐. Cancelled
        // row 3 shows no select action.
        assertEquals("已选餐 鱼香肉丝饭 修改", text(list, 2, R.id.tv_choose) + " " + text(list, 2, R.id.tv_food)
                + " " + text(list, 2, R.id.tv_select));
        assertEquals("未选餐 去选餐", text(list, 1, R.id.tv_choose) + " " + text(list, 1, R.id.tv_select));
        assertFalse(row(list, 3).findViewById(R.id.tv_select).isShown());

        row(list, 5).findViewById(R.id.iv_enough).performClick();
        // The closed slot refuses the switch with a toast.
        assertEquals("管理员已退订！", ShadowToast.getTextOfLatestToast());
        // Even rows are lunch and odd rows are dinner, each prefixed with a weekday from 周一 to 周五.
        for (int i = 0; i < 10; i++) {
            assertTrue(text(list, i, R.id.tv_name).matches("周[一二三四五] 【" + (i % 2 == 0 ? "午餐】" : "晚餐】")));
        }
        // Booked after scrolling: the row's recycled view shows no dish of another row.
        row(list, 8).findViewById(R.id.iv_enough).performClick();
        // Booking row 8 shows its select action. Its food text is empty, which gives the double
        // space in the joined string.
        waitFor(() -> row(list, 8).findViewById(R.id.tv_select).isShown());
        assertEquals("未选餐  去选餐", text(list, 8, R.id.tv_choose) + " " + text(list, 8, R.id.tv_food)
                + " " + text(list, 8, R.id.tv_select));
        // Tapping the switch of booked row 2 cancels it, which hides the select action.
        row(list, 2).findViewById(R.id.iv_enough).performClick();
        waitFor(() -> !row(list, 2).findViewById(R.id.tv_select).isShown());
    }

    @Test
    public void pullToRefreshAndRxChooseReloadAndEmptyScheduleShowsEmptyPage() {
        View tab = openTab(launch(MainActivity.class), R.id.ll_order, OrderFragment.class);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The orderDetailId is built from E1_, the row's tv_time text, then _AM or _PM. Row 7 is a
        // dinner, so it uses _PM; row 8 is a lunch, so it uses _AM.
        alterBehindTheApp("E1_" + text(list, 7, R.id.tv_time) + "_PM", "ordering");
        ((SmartRefreshLayout) tab.findViewById(R.id.sm_order)).autoRefresh();
        // The refresh must pick up the change made behind the app, which shows as row 7's select
        // action appearing.
        waitFor(() -> row(list, 7).findViewById(R.id.tv_select).isShown());
        alterBehindTheApp("E1_" + text(list, 8, R.id.tv_time) + "_AM", "ordering");
        // Posting RxChoose on the default RxBus reloads the list without a pull, so row 8 shows as
        // booked.
        RxBus.getDefault().post(new RxChoose());
        waitFor(() -> row(list, 8).findViewById(R.id.tv_select).isShown());

        // The stand-in always lists the slots; an empty answer is handed to the screen directly.
        ((OrderFragment) FragmentManager.findFragment(tab)).showOrder(new ArrayList<>());
        // R.id.text is the status page's label, found inside the tab's view.
        TextView status = tab.findViewById(R.id.text);
        assertTrue(status.isShown());
        assertEquals("暂无数据", status.getText().toString());
    }
}
