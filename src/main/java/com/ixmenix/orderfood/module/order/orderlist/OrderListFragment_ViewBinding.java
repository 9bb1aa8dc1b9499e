/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the given view and assigns them,
 * failing if either id is missing. unbind clears both fields, and because it nulls target, a
 * second call throws IllegalStateException.
 */
package com.ixmenix.orderfood.module.order.orderlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.smOrder = Utils.findRequiredViewAsType(source, R.id.sm_order, "field 'smOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.smOrder = null;
  }
}
