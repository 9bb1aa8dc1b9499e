/*
 * Checks two row adapters outside any screen. Each adapter is put into a bare RecyclerView inside
 * a plain FragmentActivity, and the test reads the rows that get laid out. One test binds two
 * price names and moves the highlight color from row 0 to row 1 with setSelectIndex. The other
 * taps an order row's switch twice and watches its expandable part open and close.
 */
package com.ixmenix.orderfood.module.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixmenix.orderfood.AppTestCase;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.IndexInfoBean;
import com.ixmenix.orderfood.support.expandablelayout.ExpandableLayout;

import org.junit.Test;

import java.util.List;

/**
 * The adapters that no screen uses yet: their rows inflate and bind.
 */
public class UnusedAdaptersTest extends AppTestCase {

    /**
     * Hosts the adapter in a vertical list that becomes the whole content of the activity. It
     * returns only once at least one row is laid out, so getChildAt(0) in the callers does not
     * return null.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter, FragmentActivity activity) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        waitFor(() -> recyclerView.getChildCount() > 0);
        return recyclerView;
    }

    /**
     * Reads the price label of the laid-out child at the given index. While the list is
     * unscrolled, child index equals adapter position.
     */
    private static TextView price(RecyclerView recyclerView, int row) {
        return recyclerView.getChildAt(row).findViewById(R.id.tvPackagePrice);
    }

    @Test
    public void packagePriceRowsShowNamesAndTheSelectedOne() {
        FragmentActivity activity = launch(FragmentActivity.class);
        // Gson builds the beans from JSON, so only their name fields are set. The anonymous
        // TypeToken subclass keeps the generic list type, which a plain Class cannot carry.
        List<IndexInfoBean.DishesBean.ChildrensBean> prices = new Gson().fromJson("[{\"name\": \"15元\"}, {\"name\": \"20元\"}]",
                new TypeToken<List<IndexInfoBean.DishesBean.ChildrensBean>>() { }.getType());
        HomePackagePriceAdapter adapter = new HomePackagePriceAdapter(activity, prices);
        RecyclerView recyclerView = list(adapter, activity);
        // Row 0 already carries color_main before any selection is made, so the selected index
        // starts at 0.
        int main = ContextCompat.getColor(activity, R.color.color_main);
        assertEquals("20元", price(recyclerView, 1).getText().toString());
        assertEquals(main, price(recyclerView, 0).getCurrentTextColor());

        // The color change is waited for rather than asserted at once, since the rebind of row 1
        // may come after setSelectIndex returns. Once row 1 holds color_main, row 0 is expected to
        // be back at color_BFBFBF.
        adapter.setSelectIndex(1);
        waitFor(() -> price(recyclerView, 1).getCurrentTextColor() == main);
        assertEquals(ContextCompat.getColor(activity, R.color.color_BFBFBF), price(recyclerView, 0).getCurrentTextColor());
    }

    @Test
    public void orderRowSwitchExpandsAndCollapses() {
        FragmentActivity activity = launch(FragmentActivity.class);
        // The test gives this adapter no list, yet it shows rows; the last assertion expects six
        // of them.
        RecyclerView recyclerView = list(new OrderHomeListAdapter(activity), activity);
        View row = recyclerView.getChildAt(0);
        ExpandableLayout expandable = row.findViewById(R.id.mExpandableLayout);
        TextView open = row.findViewById(R.id.tvLabOpen);
        // Rows start collapsed. Each tap on llOrderSwitch toggles the layout and the tvLabOpen
        // color: white when open, color_BFBFBF when closed. Both are checked right after the
        // click, without waiting.
        assertFalse(expandable.isExpanded());

        row.findViewById(R.id.llOrderSwitch).performClick();
        assertTrue(expandable.isExpanded());
        assertEquals(ContextCompat.getColor(activity, R.color.color_FFFFFF), open.getCurrentTextColor());
        row.findViewById(R.id.llOrderSwitch).performClick();
        assertFalse(expandable.isExpanded());
        assertEquals(ContextCompat.getColor(activity, R.color.color_BFBFBF), open.getCurrentTextColor());
        assertEquals(6, recyclerView.getAdapter().getItemCount());
    }
}
