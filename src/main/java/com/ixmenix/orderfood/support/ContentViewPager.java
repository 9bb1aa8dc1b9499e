/*
 * Changes only measurement: each page is measured with unlimited height, and the pager then uses
 * the largest result as its exact height.
 */
package com.ixmenix.orderfood.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for use inside a scrolling parent: it takes the height of its tallest page.
 */
public class ContentViewPager extends ViewPager {

    public ContentViewPager(@NonNull Context context) {
        super(context);
    }

    public ContentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its full content height, and only pages currently
            // attached as children are counted.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // For example, pages of 300 and 450 px give an exact height of 450; with no children the
        // height stays 0.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
