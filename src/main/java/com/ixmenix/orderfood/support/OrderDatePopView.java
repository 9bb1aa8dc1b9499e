/*
 * Shows a date picker attached to an anchor view and reports the picked date as a yyyy-MM-dd
 * string to an optional listener. Changing the date dismisses the popup, and each dismissal, by a
 * change or any other way, reports the picker's current date, so closing without a change reports
 * the date it was showing.
 */
package com.ixmenix.orderfood.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.ixmenix.baselib.utils.DateUtil;
import com.ixmenix.orderfood.R;

import java.util.Calendar;

public class OrderDatePopView extends AttachPopupView {

    private DatePicker datePicker;

    private DateSeletListener dateSeletListener;

    public OrderDatePopView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        datePicker = findViewById(R.id.dp_order);

        // hide the picker's header
        ((ViewGroup) datePicker.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
        datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        reportDate();
        super.onDismiss();
    }

    private void reportDate() {
        int year = datePicker.getYear();
        // getMonth is zero-based, as Calendar.set expects, so January passes through as 0 with no
        // adjustment.
        int month = datePicker.getMonth();
        int dayOfMonth = datePicker.getDayOfMonth();
        // Only the date is formatted, so the current time of day left in the calendar has no
        // effect on the result.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        String date = DateUtil.longToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
        if (dateSeletListener != null) {
            dateSeletListener.selectDate(date);
        }
    }

    public void setDateSeletListener(DateSeletListener dateSeletListener) {
        this.dateSeletListener = dateSeletListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_order_date;
    }

    public interface DateSeletListener {
        void selectDate(String date);
    }
}
