/*
 * Opens the package detail screen from the home pagers and from a hand-built intent, then reads
 * what its WebView was given through loadDataWithBaseURL. The detail HTML travels in the "detail"
 * extra. Img tags get an inline style that fits them to the width, and an empty detail loads
 * nothing.
 */
package com.ixmenix.orderfood.module.home.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomePackageDetailActivityTest extends AppTestCase {

    /** Taps the first item of the first page of a pager and returns the detail screen it opens. */
    private HomePackageDetailActivity openFirstOf(ViewGroup pager) {
        // Both the first page view and its list's first view holder must exist before the tap. The
        // intent the tap starts is then launched as the detail activity.
        waitFor(() -> pager.getChildCount() > 0
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        return (HomePackageDetailActivity) launch(nextStarted());
    }

    /**
     * Returns null when the screen never called loadDataWithBaseURL, which tells a blank detail
     * apart from loaded content.
     */
    private static String shown(HomePackageDetailActivity detail) {
        WebView webView = detail.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dishAndRecommendedPackageOpenTheirDetail() {
        MainActivity main = launch(MainActivity.class);
        HomePackageDetailActivity dish = openFirstOf(main.findViewById(R.id.vpPackageFood));
        assertEquals("<p>宫保鸡丁、米饭、时蔬、例汤</p>", shown(dish));
        // tvBack finishes the detail screen, while main stays live for the second tap.
        dish.findViewById(R.id.tvBack).performClick();
        assertTrue(dish.isFinishing());

        HomePackageDetailActivity recommended = openFirstOf(main.findViewById(R.id.vpRecommendPackage));
        assertEquals("<p>番茄炒蛋、米饭、例汤</p>", shown(recommended));
    }

    @Test
    public void imagesAreWidenedEmptyDetailStaysBlankAndPhoneDials() {
        // A hand-built intent sets the detail HTML directly, without going through the home lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePackageDetailActivity.class)
                .putExtra("detail", "<p>套餐</p><img src=\"/img/a.png\">");
        // The style attribute is inserted right after <img, ahead of the existing src, and the
        // rest of the HTML is left unchanged.
        assertEquals("<p>套餐</p><img style=\"display: inline-block; width: 100%; max-width: 100%; height: auto;\" src=\"/img/a.png\">",
                shown(launch(HomePackageDetailActivity.class, intent)));

        // The same intent is reused with the extra replaced by an empty string. Nothing is loaded,
        // and the phone row still dials the same number as on home.
        HomePackageDetailActivity blank = launch(HomePackageDetailActivity.class, intent.putExtra("detail", ""));
        assertNull(shown(blank));
        blank.findViewById(R.id.llOrderPhone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
