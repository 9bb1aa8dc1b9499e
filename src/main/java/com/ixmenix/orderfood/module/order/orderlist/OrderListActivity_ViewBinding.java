/*
 * Binds the activity's views by id and wires the five clickable views to onViewClicked, keeping
 * references so unbind can detach them. The one-argument constructor searches the window's decor
 * view. unbind nulls every bound field and click listener and may run only once.
 */
package com.ixmenix.orderfood.module.order.orderlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.support.expandablelayout.ExpandableLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * view_bb1 to view_bb5 keep the clicked views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view_bb1;

  private View view_bb2;

  private View view_bb3;

  private View view_bb4;

  private View view_bb5;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", AppCompatTextView.class);
    view_bb1 = view;
    // DebouncingOnClickListener ignores further clicks until the current click's main-thread cycle
    // has passed, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
    view_bb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", AppCompatTextView.class);
    view_bb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", AppCompatTextView.class);
    view_bb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onViewClicked'");
    target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", AppCompatTextView.class);
    view_bb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handlers, so each is looked up and cast in one step.
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager2.class);
    target.clTab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'clTab'", ConstraintLayout.class);
    target.elDate = Utils.findRequiredViewAsType(source, R.id.el_date, "field 'elDate'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivSearch = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDefine = null;
    target.tabOrder = null;
    target.vpOrder = null;
    target.clTab = null;
    target.elDate = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view_bb1.setOnClickListener(null);
    view_bb1 = null;
    view_bb2.setOnClickListener(null);
    view_bb2 = null;
    view_bb3.setOnClickListener(null);
    view_bb3 = null;
    view_bb4.setOnClickListener(null);
    view_bb4 = null;
    view_bb5.setOnClickListener(null);
    view_bb5 = null;
  }
}
