/*
 * Binds the three views of OrderListFragment. The constructor looks up baseTopView, tabLayout and
 * viewPager in source by id and type, and fails if one is missing; unbind sets them back to null.
 * Unbind also drops the target reference, so a second unbind throws IllegalStateException.
 */
package com.ixmenix.orderfood.module.orderlist;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.baselib.view.BaseTopView;
import com.ixmenix.orderfood.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.baseTopView = Utils.findRequiredViewAsType(source, R.id.baseTopView, "field 'baseTopView'", BaseTopView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTopView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
