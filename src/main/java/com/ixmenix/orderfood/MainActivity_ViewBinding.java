/*
 * Binds MainActivity's views by finding each one by id under a root view and storing it in the
 * activity's fields, then attaches click handlers to four bottom-bar containers that all forward
 * to the activity's onViewClicked. Each lookup is "required", so ButterKnife throws at
 * construction if an id is absent or the view has the wrong class. unbind() reverses this by
 * nulling every view field and detaching the four listeners. It works exactly once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.ixmenix.orderfood;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** @noinspection ClickableViewAccessibility*/public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the activity's fields; null after unbind, which is how a repeated
     * unbind is detected.
     */
    private MainActivity target;
    /**
     * Kept only so unbind can remove its listener, because the matching field on target is nulled
     * separately.
     */
    private View homeClickView;
    private View orderClickView;
    private View mineClickView;
    private View orderListClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception thrown when the id is missing or
        // the view is not a FrameLayout.
        target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", AppCompatImageView.class);
        target.tvLabHome = Utils.findRequiredViewAsType(source, R.id.tvLabHome, "field 'tvLabHome'", AppCompatTextView.class);
        // Fetched untyped first because the same view both fills a field and receives the click
        // listener; castView then checks its type.
        View ll_home = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
        target.llHome = Utils.castView(ll_home, R.id.ll_home, "field 'llHome'", LinearLayoutCompat.class);
        homeClickView = ll_home;
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on
        // the main thread, so a fast double tap calls onViewClicked once.
        ll_home.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four tabs share this handler, so onViewClicked has to tell them apart by the
                // view it is given.
                target.onViewClicked(v);
            }
        });
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", AppCompatImageView.class);
        View ll_order = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(ll_order, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        orderClickView = ll_order;
        ll_order.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivLecture = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'ivLecture'", AppCompatImageView.class);
        View ll_mine = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
        target.llMine = Utils.castView(ll_mine, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        mineClickView = ll_mine;
        ll_mine.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayoutCompat.class);
        target.tvLabOrder = Utils.findRequiredViewAsType(source, R.id.tvLabOrder, "field 'tvLabOrder'", TextView.class);
        target.tvLabMine = Utils.findRequiredViewAsType(source, R.id.tvLabMine, "field 'tvLabMine'", TextView.class);
        target.ivOrderList = Utils.findRequiredViewAsType(source, R.id.iv_order_list, "field 'ivOrderList'", AppCompatImageView.class);
        target.tvLabOrderList = Utils.findRequiredViewAsType(source, R.id.tvLabOrderList, "field 'tvLabOrderList'", TextView.class);
        // Last of the four clickable containers; its view is kept in orderListClickView for
        // unbind.
        View ll_order_list = Utils.findRequiredView(source, R.id.ll_order_list, "field 'llOrderList' and method 'onViewClicked'");
        target.llOrderList = Utils.castView(ll_order_list, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
        orderListClickView = ll_order_list;
        ll_order_list.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit null clickView fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to views that belong to the layout being torn down.
        target.layoutFrame = null;
        target.ivHome = null;
        target.tvLabHome = null;
        target.llHome = null;
        target.ivOrder = null;
        target.llOrder = null;
        target.ivLecture = null;
        target.llMine = null;
        target.layoutBottom = null;
        target.tvLabOrder = null;
        target.tvLabMine = null;
        target.ivOrderList = null;
        target.tvLabOrderList = null;
        target.llOrderList = null;

        // The anonymous listeners capture target, so removing them breaks the view-to-activity
        // reference chain.
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        orderClickView.setOnClickListener(null);
        orderClickView = null;
        mineClickView.setOnClickListener(null);
        mineClickView = null;
        orderListClickView.setOnClickListener(null);
        orderListClickView = null;
    }
}
