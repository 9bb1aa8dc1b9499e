/*
 * Binds the status fragment's two views, the list and its refresh layout, to its fields from a
 * root view the caller supplies. unbind() clears them again and may run only once.
 */
package com.ixmenix.orderfood.module.orderlist.status;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListStatusFragment_ViewBinding implements Unbinder {
  private OrderListStatusFragment target;

  @UiThread
  public OrderListStatusFragment_ViewBinding(OrderListStatusFragment target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the id is missing from the given root or the view has a
    // different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListStatusFragment target = this.target;
    // A second unbind() throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
