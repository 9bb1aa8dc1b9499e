/*
 * Types into the search box and checks the result list filtered from the seed dishes: 牛 gives
 * three matches and 面 gives five. A string with no match, or an empty box, lays the status page
 * with 暂无数据 over the list. Tapping a match starts the detail screen with that dish's HTML in the
 * "detail" extra, and cancel finishes the search screen.
 */
package com.ixmenix.orderfood.module.home.search;

import static com.ixmenix.orderfood.module.home.HomeFragmentTest.statusPage;
import static com.ixmenix.orderfood.module.home.HomeFragmentTest.statusText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.home.detail.HomePackageDetailActivity;

import org.junit.Test;

public class HomeSearchActivityTest extends AppTestCase {

    @Test
    public void typingListsMatchesAndTapOpensDetail() {
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.editSearch)).setText("牛");
        // Waits for the count and for position 2 to be laid out, since that row is read below.
        waitFor(() -> results.getAdapter().getItemCount() == 3 && results.findViewHolderForAdapterPosition(2) != null);
        View first = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("红烧牛腩饭", text(first, R.id.tvName));
        // The price text is the number with one decimal followed by 元, which is 25.0元 for this
        // dish.
        assertEquals("25.0元", text(first, R.id.tvPrice));
        assertNotNull(first.findViewById(R.id.ivIcon));
        assertEquals("牛肉拉面", text(results.findViewHolderForAdapterPosition(2).itemView, R.id.tvName));
        // statusPage looks through the list's parent, using the same helper as the home tests.
        assertNull(statusPage(results));

        first.performClick();
        Intent detail = nextStarted();
        assertEquals(HomePackageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("<p>红烧牛腩、米饭、凉拌黄瓜、例汤</p>", detail.getStringExtra("detail"));

        search.findViewById(R.id.tvCancel).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void noMatchOrClearedTextShowsEmptyPage() {
        HomeSearchActivity search = launch(HomeSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        EditText edit = search.findViewById(R.id.editSearch);
        edit.setText("牛");
        waitFor(() -> results.getAdapter().getItemCount() == 3);
        // With no match the status page covers the list. Typing 面 afterwards removes it again, so
        // the page follows the results both ways.
        edit.setText("披萨");
        waitFor(() -> statusPage(results) != null);
        assertEquals("暂无数据", statusText(results));

        edit.setText("面");
        waitFor(() -> statusPage(results) == null && results.getAdapter().getItemCount() == 5);
        // Clearing the text shows the empty page at once, which is asserted without waiting.
        edit.setText("");
        assertEquals("暂无数据", statusText(results));
    }
}
