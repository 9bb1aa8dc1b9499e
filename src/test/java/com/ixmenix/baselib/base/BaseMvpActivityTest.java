/*
 * Launches real screens under Robolectric and reads the status page that the base class lays over
 * them. That page is found as the parent of its retry button, and its text and the resource its
 * image was built from are checked. The network test clears the shadow ConnectivityManager's
 * active network before launch and puts it back before the retry. The search and order tests let
 * server answers arrive through waitFor. The swipe test feeds a touch sequence through
 * dispatchTouchEvent and then checks isFinishing.
 */
package com.ixmenix.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.home.search.HomeSearchActivity;
import com.ixmenix.orderfood.module.orderlist.detail.OrderConfirmListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/**
 * What every screen gets from its base class: the status pages of its status view (Gloading with
 * GlobalAdapter) and swipe-back.
 */
public class BaseMvpActivityTest extends AppTestCase {

    /** The status page laid over the screen's status view. */
    private static View statusPage(Activity activity) {
        // Needs a status page with a retry button to be attached at the moment of the call,
        // because otherwise findViewById returns null and this throws.
        return (View) activity.findViewById(R.id.btnReTry).getParent();
    }

    private static String statusText(Activity activity) {
        return ((TextView) statusPage(activity).findViewById(R.id.text)).getText().toString();
    }

    private static int statusImage(Activity activity) {
        // The shadow drawable records the resource id it was created from, so the image is
        // compared by id rather than by its pixels.
        return shadowOf(((ImageView) statusPage(activity).findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void withoutNetworkTheFailedPageShowsAndRetryReloads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same network can be restored before the retry, while setting null makes the
        // manager report no active network at launch.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch(MainActivity.class);
        assertTrue(statusPage(activity).isShown());
        assertEquals("网络不给力，请检查网络后重试", statusText(activity));
        assertEquals(R.mipmap.ic_no_network, statusImage(activity));
        // No request went out, so no answer replaces the failed page.
        int[] rounds = {0};
        // The condition is only a counter: it is true on the 31st round, after 310 ms of looper
        // time, so a late answer would have had time to replace the page.
        waitFor(() -> ++rounds[0] > 30);
        assertTrue(activity.findViewById(R.id.btnReTry).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The text changes to the loading text at once on the click, and the page goes GONE only
        // when the reload's answer arrives on the main looper.
        activity.findViewById(R.id.btnReTry).performClick();
        assertEquals("加载中…", statusText(activity));
        assertTrue(statusPage(activity).isShown());
        waitFor(() -> statusPage(activity).getVisibility() == View.GONE);
    }

    @Test
    public void noResultShowsTheEmptyPageAndResultsTheContent() {
        HomeSearchActivity activity = launch(HomeSearchActivity.class);
        ((TextView) activity.findViewById(R.id.editSearch)).setText("火锅");
        // The null check on btnReTry guards statusText, which throws while no status page exists
        // yet. Typing alone starts the search.
        waitFor(() -> activity.findViewById(R.id.btnReTry) != null && "暂无数据".equals(statusText(activity)));
        assertEquals(R.mipmap.ic_no_data, statusImage(activity));
        // Unlike the failed page, the empty page hides its retry button.
        assertEquals(View.GONE, activity.findViewById(R.id.btnReTry).getVisibility());

        ((TextView) activity.findViewById(R.id.editSearch)).setText("牛");
        waitFor(() -> statusPage(activity).getVisibility() == View.GONE);
        // Three results are expected for this keyword from the server's data.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void serverErrorCodeShowsItsMessageAndTheFailedPage() {
        // The order screen asks with a login, so one is stored through the API first. The id none
        // is expected to get the server's error answer, shown as a toast next to the failed page.
        storeLogin("admin", "admin123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmListActivity.class).putExtra("id", "none");
        OrderConfirmListActivity activity = launch(OrderConfirmListActivity.class, intent);
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络不给力，请检查网络后重试", statusText(activity));
        assertTrue(activity.findViewById(R.id.btnReTry).isShown());
    }

    /**
     * Sends a down, a move at the midpoint and an up along y = 300, 50 ms apart, through the
     * activity so that its own touch handling sees the whole gesture.
     */
    private static void swipe(Activity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void swipeFromTheLeftEdgeClosesTheScreenButNotMain() {
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        int width = search.getWindow().getDecorView().getWidth();
        // Starts at mid-screen, not at the edge, so it must not count as swipe-back even though it
        // reaches the right edge.
        swipe(search, width / 2f, width - 1);
        assertFalse(search.isFinishing());
        // Starts at x = 2 inside the left edge and ends at 60% of the width, for example at 288 on
        // a 480-pixel-wide window.
        swipe(search, 2, width * 0.6f);
        assertTrue(search.isFinishing());

        MainActivity main = launch(MainActivity.class);
        // Reuses the search screen's width, and the same edge swipe leaves the main screen open.
        swipe(main, 2, width * 0.6f);
        assertFalse(main.isFinishing());
    }
}
