/*
 * Runs as the logged-in zhangsan and checks the Mine tab: profile texts, the latest orders grouped
 * by date with an inner list per date, and the links at the bottom. The test taps the closed
 * record's order label first, then the open one, and expects the next started screen to be
 * ChooseMealActivity for 鱼香肉丝饭. Picking the first dish and confirming is expected to rebind that
 * record with the new dish name.
 */
package com.ixmenix.orderfood.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.agree.AgreeActivity;
import com.ixmenix.orderfood.module.login.ChangePwdActivity;
import com.ixmenix.orderfood.module.order.EmployeeTestCase;
import com.ixmenix.orderfood.module.order.choose.ChooseMealActivity;
import com.ixmenix.orderfood.module.order.orderlist.OrderListActivity;

import org.junit.Test;

/**
 * The Mine tab of zhangsan. His latest three records: on the third working day lunch (no dish,
 * 订餐) and dinner (酸辣粉, closed: 已退订), on the second lunch (鱼香肉丝饭, 订餐).
 */
public class MineFragmentTest extends EmployeeTestCase {

    @Test
    public void mineShowsUserAndLatestOrdersWhoseOrderRowChoosesAMeal() {
        View tab = openTab(launch(MainActivity.class), R.id.ll_mine, MineFragment.class);
        // Name, code and version text must match the logged-in user and the app version 1.0.
        assertEquals("张三", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("zhangsan", ((TextView) tab.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("1.0", ((TextView) tab.findViewById(R.id.tv_version)).getText().toString());
        RecyclerView dates = tab.findViewById(R.id.rv_order);
        // Waits for two date rows, each holding an inner RecyclerView rc_child with that date's
        // meals.
        waitFor(() -> dates.getAdapter() != null && dates.getAdapter().getItemCount() == 2);
        RecyclerView first = row(dates, 0).findViewById(R.id.rc_child);
        assertEquals(2, first.getAdapter().getItemCount());
        // The name and status labels are joined with a space. The lunch with no dish has an empty
        // bracket part, which gives the leading space in " 午餐 订餐".
        assertEquals(" 午餐 订餐", text(first, 0, R.id.tv_lunch_name) + " " + text(first, 0, R.id.tv_lunch_order));
        assertEquals("【酸辣粉】晚餐 已退订", text(first, 1, R.id.tv_lunch_name) + " " + text(first, 1, R.id.tv_lunch_order));
        RecyclerView second = row(dates, 1).findViewById(R.id.rc_child);
        assertEquals("【鱼香肉丝饭】午餐", text(second, 0, R.id.tv_lunch_name));

        // The closed dinner is tapped first. The intent read next must come from the open lunch,
        // as the chosen screen's title 鱼香肉丝饭 shows.
        row(first, 1).findViewById(R.id.tv_lunch_order).performClick();
        row(second, 0).findViewById(R.id.tv_lunch_order).performClick();
        ChooseMealActivity choose = (ChooseMealActivity) launch(nextStarted());
        assertEquals("鱼香肉丝饭", ((TextView) choose.findViewById(R.id.tv_choose_name)).getText().toString());
        RecyclerView dishes = choose.findViewById(R.id.rv_detail);
        waitFor(() -> dishes.getAdapter().getItemCount() > 0);
        // Choosing the first dish and confirming updates the record in the Mine tab. The wait
        // looks up row 1's inner list again each time instead of keeping the old reference.
        row(dishes, 0).findViewById(R.id.rb_detail).performClick();
        choose.findViewById(R.id.tv_choose).performClick();
        waitFor(() -> text(((RecyclerView) row(dates, 1).findViewById(R.id.rc_child)), 0, R.id.tv_lunch_name)
                .equals("【宫保鸡丁饭】午餐"));
    }

    @Test
    public void mineLinksOpenTheirScreensAndLogoutLogsOut() {
        MainActivity main = launch(MainActivity.class);
        View tab = openTab(main, R.id.ll_mine, MineFragment.class);
        // Each link is checked only by the class of the intent it starts; none of them is
        // launched.
        tab.findViewById(R.id.tv_more).performClick();
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
        tab.findViewById(R.id.tv_pwd).performClick();
        assertEquals(ChangePwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        tab.findViewById(R.id.tv_agree).performClick();
        assertEquals(AgreeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logout clears the login, starts MainActivity again and finishes the current one.
        tab.findViewById(R.id.tv_logout).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
