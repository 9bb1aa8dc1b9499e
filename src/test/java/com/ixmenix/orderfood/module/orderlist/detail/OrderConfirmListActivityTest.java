/*
 * Tests the order detail screen that an administrator opens from a meal row. It covers the lines
 * listed, the edit mode that adds, cancels or recounts them, search, confirmation and an order
 * without lines. Each test logs in with openAdminTab and opens a row of a status page with
 * openDetail, which waits until the total count is shown. The tests that save their edits send
 * them with tvSaveModify, then wait for the 订单修改成功 toast and the list reloaded from the server.
 * Lunch lines are per person and dinner lines per dish, so the two use different row controls.
 */
package com.ixmenix.orderfood.module.orderlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.orderlist.AdminTestCase;
import com.ixmenix.orderfood.module.view.ConfirmOrderDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderConfirmListActivityTest extends AdminTestCase {
    // Rows of the first page (seed.json): working day 1's lunch (per person) and dinner (per dish),
    // and working day 3's lunch, which nobody booked.
    private static final int LUNCH = 1, DINNER = 2, NO_LINES = 5;

    @Test
    public void personLinesAreAddedCancelledAndSaved() {
        openAdminTab();
        OrderConfirmListActivity detail = openDetail(list(0), LUNCH);
        assertTrue(detail.tvLabOrder.getText().toString().matches("周.\\[午餐]"));
        assertTrue(detail.tvTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        // The lunch has three booked lines, so the total reads 3份.
        assertEquals("3份", detail.tvTotalNum.getText().toString());
        RecyclerView lines = detail.recyclerView;
        assertEquals(3, lines.getAdapter().getItemCount());
        assertEquals("张三", text(row(lines, 0), R.id.tvPersonName));
        assertEquals("鱼香肉丝饭", text(row(lines, 0), R.id.tvMealName));
        assertEquals("20.0元", text(row(lines, 0), R.id.tvPrice));

        click(detail.tvModify);
        // Tapping tvAdd on a line inserts a 追加 line for the same dish right after it.
        click(row(lines, 0).findViewById(R.id.tvAdd));
        assertEquals("追加", text(row(lines, 1), R.id.tvPersonName));
        assertEquals("鱼香肉丝饭", text(row(lines, 1), R.id.tvMealName));
        // Cancelling an added line removes it outright, so 李四's line moves back to index 1.
        click(row(lines, 1).findViewById(R.id.tvCancel));
        assertEquals("李四", text(row(lines, 1), R.id.tvPersonName));
        click(row(lines, 0).findViewById(R.id.tvAdd));
        // Cancelling a booked line keeps it in the list, greys the name and turns the button into
        // 订餐. Tapping it again restores 退订.
        click(row(lines, 2).findViewById(R.id.tvCancel));
        assertEquals("订餐", text(row(lines, 2), R.id.tvCancel));
        assertEquals(ContextCompat.getColor(detail, R.color.color_BFBFBF),
                ((TextView) row(lines, 2).findViewById(R.id.tvPersonName)).getCurrentTextColor());
        click(row(lines, 2).findViewById(R.id.tvCancel));
        assertEquals("退订", text(row(lines, 2), R.id.tvCancel));
        // The third tap leaves 李四's line cancelled for the save.
        click(row(lines, 2).findViewById(R.id.tvCancel));

        click(detail.tvSaveModify);
        waitFor(() -> "订单修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the save, the reloaded order has four lines with the added one last, and index 1
        // still shows the 订餐 button of a cancelled line.
        waitFor(() -> lines.getAdapter().getItemCount() == 4 && "追加".equals(text(row(lines, 3), R.id.tvPersonName)));
        assertEquals("订餐", text(row(lines, 1), R.id.tvCancel));
        assertEquals(View.GONE, detail.clModify.getVisibility());
        // Three booked portions, minus the cancelled one, plus the added one, still make 3份.
        assertEquals("3份", detail.tvTotalNum.getText().toString());
    }

    @Test
    public void dishCountsChangeButNeverBelowZeroAndAreSaved() {
        openAdminTab();
        OrderConfirmListActivity detail = openDetail(list(0), DINNER);
        RecyclerView lines = detail.recyclerView;
        assertEquals("牛肉拉面", text(row(lines, 0), R.id.tvName));
        assertEquals("20.0元", text(row(lines, 0), R.id.tvPrice));
        assertEquals("1份", text(row(lines, 0), R.id.tvTotalNum));
        click(detail.tvModify);
        // Two adds and one less take the first dish from 1份 to 2份.
        click(row(lines, 0).findViewById(R.id.ivAdd));
        click(row(lines, 0).findViewById(R.id.ivAdd));
        click(row(lines, 0).findViewById(R.id.ivLess));
        assertEquals("2份", text(row(lines, 0), R.id.tvEditNum));
        // After two taps on less, the second dish reads 0份; the count does not go below zero.
        click(row(lines, 1).findViewById(R.id.ivLess));
        click(row(lines, 1).findViewById(R.id.ivLess));
        assertEquals("0份", text(row(lines, 1), R.id.tvEditNum));

        click(detail.tvSaveModify);
        waitFor(() -> "订单修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save drops the dish at zero, leaving one line of 2份, which is also the new total.
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("2份", text(row(lines, 0), R.id.tvTotalNum));
        assertEquals("2份", detail.tvTotalNum.getText().toString());
    }

    @Test
    public void searchFiltersLinesAndCancelLeavesEditMode() {
        openAdminTab();
        OrderConfirmListActivity detail = openDetail(list(0), LUNCH);
        RecyclerView lines = detail.recyclerView;
        // Edit mode shows the modify bar and hides the confirm bar.
        click(detail.tvModify);
        assertEquals(View.VISIBLE, detail.clModify.getVisibility());
        assertEquals(View.GONE, detail.clConfirmView.getVisibility());
        click(detail.ivSearch);
        assertEquals(View.VISIBLE, detail.clSearchView.getVisibility());
        // The 李四 search narrows the list to that person's line; the 番茄 search puts 王经理's line
        // first.
        detail.editSearch.setText("李四");
        click(detail.tvSearch);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(lines, 0), R.id.tvPersonName));
        detail.editSearch.setText("番茄");
        click(detail.tvSearch);
        waitFor(() -> "王经理".equals(text(row(lines, 0), R.id.tvPersonName)));
        click(row(lines, 0).findViewById(R.id.tvAdd)); // the third line of the order
        // Closing search shows the full list again, with the line added during the filter placed
        // after 王经理's: four lines in all.
        click(detail.ivSearch);
        assertEquals(View.GONE, detail.clSearchView.getVisibility());
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals("王经理", text(row(lines, 2), R.id.tvPersonName));
        assertEquals("追加", text(row(lines, 3), R.id.tvPersonName));

        click(detail.ivSearch);
        detail.editSearch.setText("李四");
        click(detail.tvSearch);
        // Cancelling the edit while a search is open closes the search and leaves edit mode, and
        // the list still shows four lines.
        click(detail.tvModifyCancel);
        assertEquals(View.GONE, detail.clSearchView.getVisibility());
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.clModify.getVisibility());
        assertEquals(View.VISIBLE, detail.clConfirmView.getVisibility());
        assertEquals(View.VISIBLE, detail.tvModify.getVisibility());
        // The row edit controls hide only after the rows are rebound, so this check waits.
        waitFor(() -> !row(lines, 0).findViewById(R.id.llModify).isShown());
    }

    @Test
    public void confirmedOrderMovesToPreparing() {
        openAdminTab();
        OrderConfirmListActivity detail = openDetail(list(0), LUNCH);
        // Confirming first opens a ConfirmOrderDialog, and the order is sent from the dialog's own
        // confirm button.
        click(detail.tvConfirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmOrderDialog);
        click(dialog.findViewById(R.id.tvConfirm));
        // The screen finishes after the answer arrives, and the second status page then lists two
        // orders.
        waitFor(detail::isFinishing);
        assertEquals("订单确认成功", ShadowToast.getTextOfLatestToast());
        RecyclerView preparing = list(1);
        waitFor(() -> preparing.getAdapter().getItemCount() == 2);
    }

    @Test
    public void orderInPreparationShowsItsStatusWithoutControls() {
        openAdminTab();
        RecyclerView preparing = list(1);
        View row = row(preparing, 0);
        assertEquals("备餐中", text(row, R.id.tvStatus));
        // A row in preparation offers 查看 and hides the open/close switch.
        assertEquals("查看", text(row, R.id.btnConfirm));
        assertEquals(View.GONE, row.findViewById(R.id.ivOrderOpen).getVisibility());
        OrderConfirmListActivity detail = openDetail(preparing, 0);
        assertEquals("备餐中", detail.tvBackLab.getText().toString());
        assertEquals(View.GONE, detail.tvModify.getVisibility());
        assertEquals(View.GONE, detail.clConfirmView.getVisibility());
        // The detail screen shows the status, without the edit and confirm controls, and still
        // lists two lines.
        assertEquals(2, detail.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void orderWithoutLinesShowsEmptyPage() {
        openAdminTab();
        OrderConfirmListActivity detail = openDetail(list(0), NO_LINES);
        // Gloading wraps the refresh layout in a FrameLayout and adds the status page as its
        // second child, over the list.
        ViewGroup wrapper = (ViewGroup) detail.mSmartRefreshLayout.getParent();
        View status = wrapper.getChildAt(1);
        assertTrue(status.isShown());
        assertEquals("暂无数据", text(status, R.id.text));
        assertEquals("0份", detail.tvTotalNum.getText().toString());
    }
}
