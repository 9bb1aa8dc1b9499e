/*
 * Connects the order child row holder to its views when ButterKnife.bind runs: three text views
 * for meal name, time and order button, and one untyped View found by the id view. A second unbind
 * throws because the target is already cleared.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class MyOrderChildApdater$OrderViewHolder_ViewBinding implements Unbinder {
  private MyOrderChildApdater.OrderViewHolder target;

  @UiThread
  public MyOrderChildApdater$OrderViewHolder_ViewBinding(MyOrderChildApdater.OrderViewHolder target,
      View source) {
    this.target = target;

    target.tvLunchName = Utils.findRequiredViewAsType(source, R.id.tv_lunch_name, "field 'tvLunchName'", AppCompatTextView.class);
    target.tvLunchTime = Utils.findRequiredViewAsType(source, R.id.tv_lunch_time, "field 'tvLunchTime'", AppCompatTextView.class);
    target.tvLunchOrder = Utils.findRequiredViewAsType(source, R.id.tv_lunch_order, "field 'tvLunchOrder'", AppCompatTextView.class);
    // Uses findRequiredView without a type check, since the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildApdater.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLunchName = null;
    target.tvLunchTime = null;
    target.tvLunchOrder = null;
    target.view = null;
  }
}
