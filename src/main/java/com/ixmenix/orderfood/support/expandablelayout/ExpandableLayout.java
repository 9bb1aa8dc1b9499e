/*
 * Hides its content by reporting zero measured height while collapsed, and every state change goes
 * through setExpanded, which triggers a new layout only when the state actually changes.
 */
package com.ixmenix.orderfood.support.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A layout that shows its content when expanded and takes no height when collapsed. It starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(@NonNull Context context) {
        super(context);
    }

    public ExpandableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are still measured at full size when collapsed; only the reported height is
        // replaced with 0, and the measured width is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        // Repeated calls with the same state are ignored and request no layout.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            requestLayout();
        }
    }
}
