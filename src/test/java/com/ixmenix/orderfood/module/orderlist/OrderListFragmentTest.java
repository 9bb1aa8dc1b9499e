/*
 * Tests the administrator's order-list tab. Meals load ten rows per page, an empty page ends
 * paging, and pulls, reselecting the tab and the open/close switch keep rows in step with the
 * server. Each test logs in as admin with openAdminTab, takes the first status page's list with
 * list(0) and drives its SmartRefreshLayout. That page has eleven meals: ten on page one, one on
 * page two, and an empty third page.
 */
package com.ixmenix.orderfood.module.orderlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.OrderListStatusBean;
import com.ixmenix.orderfood.module.orderlist.detail.OrderConfirmListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class OrderListFragmentTest extends AdminTestCase {

    @Test
    public void firstPageListsOpenAndClosedMealsTenAtATime() {
        MainActivity employee = launch(MainActivity.class);
        // Before the admin login, the employee's MainActivity hides the order-list tab button.
        assertEquals(View.GONE, employee.findViewById(R.id.ll_order_list).getVisibility());
        openAdminTab();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tab titles come from the order_status string array, in the same order as the tab
        // positions.
        String[] titles = main.getResources().getStringArray(R.array.order_status);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        RecyclerView list = list(0);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The label is a weekday of one character after 周, followed by the meal in brackets, for
        // example 周一[晚餐].
        assertTrue(text(first, R.id.tvLunchLab).matches("周.\\[晚餐]"));
        assertTrue(text(first, R.id.tvAmTime).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("1份", text(first, R.id.tvNumPortion));
        assertEquals("确认订单", text(first, R.id.btnConfirm));

        SmartRefreshLayout refresh = (SmartRefreshLayout) page(0).getView();
        // After paging to the end, a refresh keeps only the first page, so the count drops from
        // eleven back to ten.
        loadToEnd(refresh, list);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void selectingTabAgainReloadsShownPage() {
        openAdminTab();
        RecyclerView list = list(0);
        SmartRefreshLayout refresh = (SmartRefreshLayout) page(0).getView();
        loadToEnd(refresh, list);
        // The test leaves for the home tab before changing the data, so coming back selects the
        // tab again.
        click(main.findViewById(R.id.ll_home));
        // Meanwhile the first meal is closed elsewhere.
        Map<String, Object> params = new HashMap<>();
        params.put("status", 0);
        // The order is changed through the API and not through the screens. The status-0 query
        // gives the id of the first order.
        OrderListStatusBean first = api().getOrderStatusLists(params).blockingFirst().getData().get(0);
        params.put("id", first.getId());
        params.put("status", 4);
        api().changeOrderStatus(params).blockingFirst();

        click(main.findViewById(R.id.ll_order_list));
        // Selecting the tab again reloads the first page: ten rows, with the changed meal now
        // showing its closed cover.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(row(list, 0).findViewById(R.id.clCloseCover).isShown());
        // The reload also resets paging, so load-more works again and brings back the eleventh
        // row, even though loadToEnd had ended paging.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void failedNextPageIsAskedForAgain() {
        openAdminTab();
        RecyclerView list = list(0);
        SmartRefreshLayout refresh = (SmartRefreshLayout) page(0).getView();
        // The next-page request fails with 500. Paging must not end, so a second load-more
        // succeeds and adds the eleventh row.
        server.failNext("/api/order/getOrders", "500");
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void switchClosesAndReopensMealAndConfirmOpensDetail() {
        openAdminTab();
        RecyclerView list = list(0);
        // Tapping the switch closes the meal: the closed cover shows and the confirm area is
        // hidden.
        click(row(list, 0).findViewById(R.id.ivOrderOpen));
        waitFor(() -> row(list, 0).findViewById(R.id.clCloseCover).isShown());
        assertFalse(row(list, 0).findViewById(R.id.llConfirmView).isShown());
        // The server keeps the meal closed.
        SmartRefreshLayout refresh = (SmartRefreshLayout) page(0).getView();
        // A refresh reads the meal again from the server, which shows the close was saved and not
        // only drawn.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(row(list, 0).findViewById(R.id.clCloseCover).isShown());

        // A second tap reopens the meal and brings the confirm area back.
        click(row(list, 0).findViewById(R.id.ivOrderOpen));
        waitFor(() -> row(list, 0).findViewById(R.id.llConfirmView).isShown());
        click(row(list, 0).findViewById(R.id.btnConfirm));
        Intent detail = nextStarted();
        assertEquals(OrderConfirmListActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("nums", detail.getStringExtra("mode"));
        // The default of -1 makes a missing status extra fail the check against 0.
        assertEquals(0, detail.getIntExtra("status", -1));
    }

    /** Loads the next pages until an empty one ends paging. */
    private static void loadToEnd(SmartRefreshLayout refresh, RecyclerView list) {
        // Page two adds one row, for 11. Page three is empty, after which autoLoadMore returns
        // false and the count stays at 11.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertFalse(refresh.autoLoadMore());
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
