/*
 * Drives the home tab of MainActivity against the seeded index: banner, category list, dish pages
 * with their dot indicator, recommended package tabs, and the status pages laid over views for
 * empty answers and lost network. openHome launches the screen and waits until the first category
 * row exists. The main field it sets is then read by the rest of the test. statusPage and
 * statusText are public and static so the search screen's test can reuse them.
 */
package com.ixmenix.orderfood.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.baselib.view.global.GlobalLoadingStatusView;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.home.search.HomeSearchActivity;
import com.ixmenix.orderfood.module.login.LoginActivity;
import com.ixmenix.orderfood.module.mine.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


public class HomeFragmentTest extends AppTestCase {

    /**
     * Set by openHome, or directly by a test, before any use. JUnit makes a new instance for each
     * test, so the value does not carry over between tests.
     */
    private MainActivity main;

    /**
     * Waits for the first view holder, not just the adapter, because selected() dereferences
     * findViewHolderForAdapterPosition and would throw on null.
     */
    private RecyclerView openHome() {
        main = launch(MainActivity.class);
        RecyclerView types = main.findViewById(R.id.rvPackageType);
        waitFor(() -> types.getAdapter() != null && types.findViewHolderForAdapterPosition(0) != null);
        return types;
    }

    /**
     * A category counts as selected when its tvSelectFlag is shown, which needs the flag and all
     * its parents to be visible.
     */
    private static boolean selected(RecyclerView types, int position) {
        return types.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvSelectFlag).isShown();
    }

    /** The status page that Gloading lays over a view, or null. */
    public static GlobalLoadingStatusView statusPage(View covered) {
        // The status view is searched for among the siblings of the covered view, inside its
        // parent. Only the first GlobalLoadingStatusView found is checked, and a hidden one gives
        // null just like none at all.
        ViewGroup wrapper = (ViewGroup) covered.getParent();
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            if (wrapper.getChildAt(i) instanceof GlobalLoadingStatusView) {
                GlobalLoadingStatusView page = (GlobalLoadingStatusView) wrapper.getChildAt(i);
                return page.getVisibility() == View.VISIBLE ? page : null;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException when no visible status page exists, so callers wait for one
     * first or expect one to be showing.
     */
    public static String statusText(View covered) {
        return ((TextView) statusPage(covered).findViewById(com.ixmenix.baselib.R.id.text)).getText().toString();
    }

    @Test
    public void homeShowsIndexAndCategoryTapRebuildsPages() {
        RecyclerView types = openHome();
        // Three banner items and two categories come from the seed, and the first category is
        // selected on load.
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        assertEquals(2, types.getAdapter().getItemCount());
        assertTrue(selected(types, 0));
        ViewPager pages = main.findViewById(R.id.vpPackageFood);
        View dots = main.findViewById(R.id.magic_indicator);
        // 套餐 holds 9 dishes: a page of 8 and a page of 1, with dots.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(View.VISIBLE, dots.getVisibility());
        waitFor(() -> pages.findViewById(R.id.recyclerView) != null);
        // The first page's list holds 8 dishes, which is the page size, so 9 dishes split into 8 +
        // 1.
        assertEquals(8, ((RecyclerView) pages.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Both tab strips are checked with the same expectations: four price groups, from 15元套餐 to
        // 40元套餐.
        for (int tabs : new int[]{R.id.tabLayoutScroll, R.id.tabLayoutTop}) {
            TabLayout tabLayout = main.findViewById(tabs);
            assertEquals(4, tabLayout.getTabCount());
            assertEquals("15元套餐", tabLayout.getTabAt(0).getText().toString());
            assertEquals("40元套餐", tabLayout.getTabAt(3).getText().toString());
        }
        ViewPager recommended = main.findViewById(R.id.vpRecommendPackage);
        // Moving the recommended pager to page 2 must select tab 2 of tabLayoutTop, so the pager
        // and that strip stay linked.
        recommended.setCurrentItem(2);
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tabLayoutTop)).getSelectedTabPosition());

        // 面食 holds 4 dishes: one page, no dots.
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for the flag to move from row 0 to row 1, after which the pages are expected to be
        // rebuilt for 面食.
        waitFor(() -> selected(types, 1) && !selected(types, 0));
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.GONE, dots.getVisibility());

        // Pull-to-refresh asks again: a new answer rebuilds the categories with the first selected.
        RecyclerView.Adapter<?> before = types.getAdapter();
        ((SmartRefreshLayout) main.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // The old adapter is kept to tell the refreshed one apart. The wait needs a new adapter
        // instance plus a laid-out first row before selected() can run.
        waitFor(() -> types.getAdapter() != before && types.findViewHolderForAdapterPosition(0) != null);
        assertTrue(selected(types, 0));
        // After refresh the first category is selected again, so the dish pager is back to two
        // pages.
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void emptyPriceGroupShowsEmptyPage() {
        openHome();
        ViewPager recommended = main.findViewById(R.id.vpRecommendPackage);
        // Waits until all four recommended pages are children. Index 3 is the fourth price group,
        // 40元套餐, which the seed leaves without packages.
        waitFor(() -> recommended.getChildCount() == 4);
        RecyclerView first = recommended.getChildAt(0).findViewById(R.id.recyclerView);
        RecyclerView forty = recommended.getChildAt(3).findViewById(R.id.recyclerView);
        assertTrue(first.getAdapter().getItemCount() > 0);
        assertNull(statusPage(first));
        // The empty group gets no adapter at all, only the status page with 暂无数据. A filled group
        // has items and no status page.
        assertNull(forty.getAdapter());
        assertEquals("暂无数据", statusText(forty));
    }

    @Test
    public void phoneAvatarAndSearchBar() {
        openHome();
        main.findViewById(R.id.llOrderPhone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialing uses ACTION_DIAL, which opens the dialer with the number filled in and needs no
        // call permission.
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Logged out, the Mine tab asks for login first.
        main.findViewById(R.id.ivUserInfo).performClick();
        // While logged out, tapping the avatar starts LoginActivity instead of switching tabs.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // After storeLogin, the same tap switches to a visible MineFragment and marks iv_lecture
        // as selected.
        storeLogin("zhangsan", "123456");
        main.findViewById(R.id.ivUserInfo).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.isVisible()));
        assertTrue(main.findViewById(R.id.iv_lecture).isSelected());

        main.findViewById(R.id.llSearch).performClick();
        assertEquals(HomeSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsFailedPageAndRetryReloads() {
        // Going offline is simulated by clearing the active network on the shadow
        // ConnectivityManager. The old NetworkInfo is kept so it can be restored before the retry.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main = launch(MainActivity.class);
        View refresh = main.findViewById(R.id.mSmartRefreshLayout);
        // The wait also needs btnReTry to be shown, since the test taps it later.
        waitFor(() -> statusPage(refresh) != null && statusPage(refresh).findViewById(com.ixmenix.baselib.R.id.btnReTry).isShown());
        assertEquals("网络不给力，请检查网络后重试", statusText(refresh));

        // The network is restored before the retry tap so the reload can succeed. The wait ends
        // once categories are set and the status page is gone.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        statusPage(refresh).findViewById(com.ixmenix.baselib.R.id.btnReTry).performClick();
        RecyclerView types = main.findViewById(R.id.rvPackageType);
        waitFor(() -> types.getAdapter() != null && statusPage(refresh) == null);
        assertEquals(2, types.getAdapter().getItemCount());
    }
}
