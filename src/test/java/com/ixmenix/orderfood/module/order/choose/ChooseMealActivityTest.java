/*
 * Drives the meal-choosing screen from the employee's order tab. Each test taps a slot row, opens
 * the screen that the tap starts, then checks the class list, picking and sending a dish, pull
 * gestures and price groups. The helpers keep the slot list and the dish list in fields, so later
 * waits can poll them. The choose helper also waits for nine dishes, which fits only tests where
 * the first class loads. A test that makes the class request fail must use open instead. Sending a
 * choice finishes the screen and reloads that slot on the order tab.
 */
package com.ixmenix.orderfood.module.order.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.order.EmployeeTestCase;
import com.ixmenix.orderfood.module.order.OrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing a meal from the order tab. The seed's first class 套餐 has nine dishes (2nd 鱼香肉丝饭 20,
 * 3rd 红烧牛腩饭 25), the second class 面食 four, three of them in the price group 15元.
 */
public class ChooseMealActivityTest extends EmployeeTestCase {
    /**
     * The order tab's slot list, set by open and polled again after a choice is sent.
     */
    private RecyclerView slots;
    private RecyclerView dishes;

    /** Taps 去选餐 or 修改 on a slot of the order tab and opens the screen it starts. */
    private ChooseMealActivity open(int slot) {
        View tab = openTab(launch(MainActivity.class), R.id.ll_order, OrderFragment.class);
        slots = tab.findViewById(R.id.recyclerView);
        // The slot rows come from a load that the tab starts, so the tap has to wait until at
        // least one row is bound.
        waitFor(() -> slots.getChildCount() > 0);
        row(slots, slot).findViewById(R.id.tv_select).performClick();
        // The tap only records the started intent; launch builds the screen from it.
        ChooseMealActivity choose = (ChooseMealActivity) launch(nextStarted());
        dishes = choose.findViewById(R.id.rv_detail);
        return choose;
    }

    /** Opens the screen of a slot and waits for the first class's dishes. */
    private ChooseMealActivity choose(int slot) {
        ChooseMealActivity choose = open(slot);
        // Nine is the dish count of 套餐, so this wait means the first class is selected and its
        // dishes are loaded.
        waitFor(() -> dishes.getAdapter().getItemCount() == 9);
        return choose;
    }

    @Test
    public void chosenDishIsSentAndOrderTabReloads() {
        ChooseMealActivity choose = choose(1); // booked dinner without a dish, standard price 20
        RecyclerView classes = choose.findViewById(R.id.rv_class);
        assertEquals("套餐", text(classes, 0, R.id.tv_class));
        // The selected class row's text is drawn darker (0xFF333333) than the other rows
        // (0xFF686868).
        assertEquals(0xFF333333, ((TextView) row(classes, 0).findViewById(R.id.tv_class)).getCurrentTextColor());
        assertEquals(0xFF686868, ((TextView) row(classes, 1).findViewById(R.id.tv_class)).getCurrentTextColor());
        // The third dish, 红烧牛腩饭 at 25 against this slot's standard price of 20, has its radio
        // button disabled and its view_no cover shown.
        assertFalse(row(dishes, 2).findViewById(R.id.rb_detail).isEnabled());
        assertTrue(row(dishes, 2).findViewById(R.id.view_no).isShown());

        // Sending with nothing picked only shows the 请选择 toast and keeps the screen open.
        choose.findViewById(R.id.tv_choose).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());

        // Picking the second dish (index 1) shows its name in the bottom bar before anything is
        // sent.
        row(dishes, 1).findViewById(R.id.rb_detail).performClick();
        assertEquals("鱼香肉丝饭", ((TextView) choose.findViewById(R.id.tv_choose_name)).getText().toString());
        choose.findViewById(R.id.tv_choose).performClick();
        // The screen finishes after the send is answered, so the test polls instead of asserting
        // at once.
        waitFor(choose::isFinishing);
        assertEquals("选餐成功", ShadowToast.getTextOfLatestToast());
        // Once the screen closes, the order tab reloads its slots, so the second slot's food text
        // becomes the picked dish.
        waitFor(() -> text(slots, 1, R.id.tv_food).equals("鱼香肉丝饭"));
    }

    @Test
    public void pullsWithoutClassesLeaveTheScreenAsItIs() {
        // The failed class request leaves the screen with no class, so its dishes never reach
        // nine; open is used rather than choose.
        server.failNext("/api/category/info", "500");
        ChooseMealActivity choose = open(1);
        waitFor(() -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout pull = choose.findViewById(R.id.sm_detail);
        // A load-more with no class loaded must return to None without adding dishes or closing
        // the screen.
        pull.autoLoadMore();
        waitFor(() -> pull.getState() == RefreshState.None);
        assertEquals(0, dishes.getAdapter().getItemCount());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void classesPullsAndPriceGroupsShowTheirDishes() {
        // Slot 2 already holds 鱼香肉丝饭, so the screen opens with that dish checked and named.
        ChooseMealActivity choose = choose(2); // lunch with 鱼香肉丝饭 chosen
        assertTrue(((RadioButton) row(dishes, 1).findViewById(R.id.rb_detail)).isChecked());
        assertEquals("鱼香肉丝饭", ((TextView) choose.findViewById(R.id.tv_choose_name)).getText().toString());
        TextView price = choose.findViewById(R.id.tv_price);
        // Each class row's text also uses the id tv_class, so the lookup starts from the price
        // view's parent to reach the header's class name and not a row's.
        TextView className = ((View) price.getParent()).findViewById(R.id.tv_class); // the class rows share its id
        // Tapping the second class row switches the dishes to 面食's four at once.
        row(choose.findViewById(R.id.rv_class), 1).performClick();
        assertEquals("面食", className.getText().toString());
        assertEquals(4, dishes.getAdapter().getItemCount());
        SmartRefreshLayout pull = choose.findViewById(R.id.sm_detail);
        // Refreshing while 面食 is shown moves back to 套餐 and its nine dishes. Loading more then
        // moves forward to 面食 again.
        pull.autoRefresh();
        waitFor(() -> dishes.getAdapter().getItemCount() == 9 && className.getText().toString().equals("套餐"));
        // Waits for the refresh to end before the load-more is started.
        waitFor(() -> pull.getState() == RefreshState.None);
        pull.autoLoadMore();
        waitFor(() -> dishes.getAdapter().getItemCount() == 4 && className.getText().toString().equals("面食"));

        // Tapping the price header opens a list of five price groups, with 全部套餐 first.
        price.performClick();
        RecyclerView groups = choose.findViewById(R.id.rv_price);
        assertEquals(5, groups.getAdapter().getItemCount());
        assertEquals("全部套餐", ((TextView) row(groups, 0)).getText().toString());
        // Picking group 15元 puts it in the header and narrows 面食 to its three 15元 dishes. It also
        // closes the group list, so rv_price leaves the view tree.
        row(groups, 1).performClick();
        assertEquals("15元", price.getText().toString());
        assertEquals(3, dishes.getAdapter().getItemCount());
        assertNull(choose.findViewById(R.id.rv_price));
    }
}
