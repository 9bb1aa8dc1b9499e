/*
 * Builds a RefreshView around a SmartRefreshLayout and a RecyclerView set as a bare activity's
 * content, with one row list shared by the view and the adapter. The listener records each event
 * as a string in events, reading refreshView.pageIndex whenever a page is asked for. At the end
 * the whole order is asserted. A load-more asks for page 2, whose rows are appended, and a refresh
 * asks for page 1, whose rows replace the list. A tap and a long tap on the first row then report
 * its position and name.
 */
package com.ixmenix.baselib.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.HomeSearchResult;
import com.ixmenix.orderfood.module.adapter.HomeSearchResultAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RefreshView as a list screen builds it: pages asked for through the listener, rows and clicks.
 */
public class RefreshViewTest extends AppTestCase {
    /**
     * Filled by the listener in call order and compared as a whole at the end.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A field, not a local, so the listener, created before this is assigned, can read its
     * pageIndex when called.
     */
    private RefreshView<HomeSearchResult> refreshView;

    /** A page of ten rows named by the page and row. */
    private static List<HomeSearchResult> page(String page) {
        List<HomeSearchResult> rows = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each row has only a name, so page c gives rows c0 to c9.
            rows.add(new Gson().fromJson("{\"name\": \"" + page + i + "\"}", HomeSearchResult.class));
        }
        return rows;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pagesRowsAndClicksGoThroughTheListener() {
        FragmentActivity activity = launch(FragmentActivity.class);
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(activity);
        RecyclerView recyclerView = new RecyclerView(activity);
        refreshLayout.addView(recyclerView);
        activity.setContentView(refreshLayout);
        // The same list object goes to the view and to the adapter. setViewList changes it in
        // place, which the final assertSame checks.
        List<HomeSearchResult> rows = new ArrayList<>();
        refreshView = new RefreshView.Builder<HomeSearchResult>().setObjectList(rows)
                .setBaseListAdapter(new HomeSearchResultAdapter(activity, rows))
                .setRefreshLayout(refreshLayout).setRecyclerView(recyclerView)
                .setLayoutManager(new LinearLayoutManager(activity))
                .setOnHelperLoadListener(new RefreshView.OnHelperLoadListener<HomeSearchResult>() {
                    @Override
                    public void pullAndPush() {
                        // Reads pageIndex at the time of the call: 2 after a load-more and 1 after
                        // a refresh.
                        events.add("page " + refreshView.pageIndex);
                    }

                    @Override
                    public void onItemClick(BaseListAdapter adapter, View view, int position, HomeSearchResult model) {
                        events.add("click " + position + " " + model.getName());
                    }

                    @Override
                    public void onItemLongClick(BaseListAdapter adapter, View view, int position, HomeSearchResult model) {
                        events.add("long " + position + " " + model.getName());
                    }
                }).build();

        // The first page, rows a0 to a9, is in place before the load-more is started.
        refreshView.setViewList(page("a"));
        waitFor(() -> recyclerView.getChildCount() > 0);
        refreshLayout.autoLoadMore();
        waitFor(() -> events.contains("page 2"));
        // Appended to the first page, giving 10 + 10 = 20 rows.
        refreshView.setViewList(page("c"));
        assertEquals(20, rows.size());
        // Waits until the load-more has ended, so the refresh below starts from the idle state.
        waitFor(() -> refreshLayout.getState() == RefreshState.None);
        refreshLayout.autoRefresh();
        waitFor(() -> events.contains("page 1"));
        refreshView.setViewList(page("d"));
        // Page 1 replaces the list instead of extending it, leaving 10 rows that start with d0.
        assertEquals(10, rows.size());
        waitFor(() -> recyclerView.getChildCount() > 0);
        assertEquals("d0", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        recyclerView.getChildAt(0).performClick();
        recyclerView.getChildAt(0).performLongClick();
        // Only the two page requests went through pullAndPush, and each click reports adapter
        // position 0 with that row's model.
        assertEquals(Arrays.asList("page 2", "page 1", "click 0 d0", "long 0 d0"), events);
        assertSame(rows, refreshView.getViewList());
    }
}
