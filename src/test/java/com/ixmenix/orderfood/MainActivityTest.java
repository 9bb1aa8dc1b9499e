/*
 * Drives MainActivity's bottom tabs with real logins against the server and finds the visible tab
 * fragment with shown, which also asserts that at most one BaseFragment is not hidden. A logged-in
 * user switches between fragments that are kept and reused. Taps on the order and mine tabs while
 * logged out start the login screen and leave home showing. The admin tab appears only after an
 * admin login, logging out replaces MainActivity with a new instance, and a login the server
 * rejects is cleared.
 */
package com.ixmenix.orderfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixmenix.baselib.base.BaseFragment;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.module.home.HomeFragment;
import com.ixmenix.orderfood.module.login.LoginActivity;
import com.ixmenix.orderfood.module.mine.MineFragment;
import com.ixmenix.orderfood.module.order.OrderFragment;
import com.ixmenix.orderfood.module.order.orderlist.OrderListActivity;
import com.ixmenix.orderfood.module.orderlist.OrderListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {

    @Test
    public void tabsSwitchLiveFragmentsAndHighlight() {
        logIn("zhangsan", "123456");
        MainActivity main = launch(MainActivity.class);
        // The admin-only tab stays GONE for a regular user.
        assertEquals(View.GONE, main.findViewById(R.id.ll_order_list).getVisibility());
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);

        click(main.findViewById(R.id.ll_order));
        // Kept to check later that this fragment stays added while another tab is shown.
        Fragment order = shown(main);
        assertTrue(order instanceof OrderFragment);
        assertTrue(main.findViewById(R.id.iv_order).isSelected());
        assertFalse(main.findViewById(R.id.iv_home).isSelected());
        // The chosen tab's label takes color_main and the others take color_333333.
        int selected = ContextCompat.getColor(main, R.color.color_main);
        assertEquals(selected, ((TextView) main.findViewById(R.id.tvLabOrder)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.color_333333),
                ((TextView) main.findViewById(R.id.tvLabHome)).getCurrentTextColor());

        click(main.findViewById(R.id.ll_mine));
        assertTrue(shown(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.iv_lecture).isSelected());
        TextView code = main.findViewById(R.id.tv_code);
        // The code text shows the logged-in name.
        assertEquals("zhangsan", code.getText().toString());

        click(main.findViewById(R.id.ll_home));
        // Coming back to home shows the same fragment instance, not a new one.
        assertSame(home, shown(main));
        assertTrue(order.isAdded());
        // choosing the mine tab again reloads it
        UserManager.getInstance().saveUserNamePsd("zhangsan2", "123456");
        click(main.findViewById(R.id.ll_mine));
        // code is the TextView found earlier, and it now shows the new name, so the fragment
        // reloaded into the same view.
        assertEquals("zhangsan2", code.getText().toString());
    }

    @Test
    public void loggedOutTabsAskForLoginAndBackTwiceLeaves() {
        MainActivity main = launch(MainActivity.class);
        // Each protected tab starts login and leaves home shown.
        for (int id : new int[]{R.id.ll_order, R.id.ll_mine}) {
            click(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertTrue(shown(main) instanceof HomeFragment);
        }
        // The first back press only toasts, and the second one finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adminLoginShowsAdminTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ll_order));
        // Launches the login screen from the intent the order tab started, as Android would.
        LoginActivity login = (LoginActivity) launch(nextStarted());
        ((TextView) login.findViewById(R.id.et_user)).setText("admin");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("admin123");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        // After login, this same main screen, not a new one, shows the admin tab.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());
        View adminTab = main.findViewById(R.id.ll_order_list);
        assertEquals(View.VISIBLE, adminTab.getVisibility());
        click(adminTab);
        assertTrue(shown(main) instanceof OrderListFragment);
        assertTrue(main.findViewById(R.id.iv_order_list).isSelected());
    }

    @Test
    public void logoutOpensMainAnewOnHomeWithAdminTabHidden() {
        logIn("admin", "admin123");
        MainActivity main = launch(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_order_list).getVisibility());
        click(main.findViewById(R.id.ll_mine));
        // Logging out from Mine finishes this main screen and starts a new one.
        click(main.findViewById(R.id.tv_logout));
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(main.isFinishing());

        // The new screen starts on home with the admin tab hidden, and its mine tab asks for login
        // again.
        MainActivity fresh = (MainActivity) launch(nextStarted());
        assertEquals(View.GONE, fresh.findViewById(R.id.ll_order_list).getVisibility());
        assertTrue(fresh.findViewById(R.id.iv_home).isSelected());
        assertTrue(shown(fresh) instanceof HomeFragment);
        click(fresh.findViewById(R.id.ll_mine));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void expiredLoginIsClearedAndLoginOnlyRequestOpensLogin() {
        logIn("zhangsan", "123456");
        server.reset(); // the server forgets its logins
        MainActivity main = launch(MainActivity.class);
        // Opening Mine sends a request with the stored login, and the server's rejection clears it
        // and shows a toast.
        click(main.findViewById(R.id.ll_mine));
        waitFor(() -> !UserManager.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        // Cleared so the final check sees only toasts from the order list screen.
        ShadowToast.reset();
        // Opening the order list while logged out starts login at once.
        launch(OrderListActivity.class);
        Intent login = nextStarted();
        ResolveInfo target = main.getPackageManager().resolveActivity(login, 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        // Runs the looper for 500 ms of wall time, so any answer would arrive before the toast is
        // checked.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast()); // no 101 answer: nothing was sent
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                // Fails when a second visible BaseFragment is found, and the method returns null
                // when none is visible.
                assertNull("one tab shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
