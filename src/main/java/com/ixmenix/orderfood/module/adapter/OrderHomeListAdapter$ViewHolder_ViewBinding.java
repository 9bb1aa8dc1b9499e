/*
 * Fills the seven view fields of the row holder in OrderHomeListAdapter, including the
 * ExpandableLayout and the switch row that toggles it, and clears them on unbind. Each id is
 * looked up inside the inflated row and cast to the field's type. The stored target records
 * whether the bindings are still live.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.support.expandablelayout.ExpandableLayout;

public class OrderHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrderHomeListAdapter.ViewHolder target;

  @UiThread
  public OrderHomeListAdapter$ViewHolder_ViewBinding(OrderHomeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or its view has a different
    // class.
    target.tvLunchLab = Utils.findRequiredViewAsType(source, R.id.tvLunchLab, "field 'tvLunchLab'", AppCompatTextView.class);
    target.tvAmTime = Utils.findRequiredViewAsType(source, R.id.tvAmTime, "field 'tvAmTime'", AppCompatTextView.class);
    target.tvLabOpen = Utils.findRequiredViewAsType(source, R.id.tvLabOpen, "field 'tvLabOpen'", TextView.class);
    target.tvLabClose = Utils.findRequiredViewAsType(source, R.id.tvLabClose, "field 'tvLabClose'", TextView.class);
    target.llFoodContent = Utils.findRequiredViewAsType(source, R.id.llFoodContent, "field 'llFoodContent'", LinearLayout.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.mExpandableLayout, "field 'mExpandableLayout'", ExpandableLayout.class);
    target.llOrderSwitch = Utils.findRequiredViewAsType(source, R.id.llOrderSwitch, "field 'llOrderSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    OrderHomeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLunchLab = null;
    target.tvAmTime = null;
    target.tvLabOpen = null;
    target.tvLabClose = null;
    target.llFoodContent = null;
    target.mExpandableLayout = null;
    target.llOrderSwitch = null;
  }
}
