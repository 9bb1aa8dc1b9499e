/*
 * Fills the seven view fields of the portion-row holder in OrderConfirmPortionListAdapter from an
 * inflated row, and clears them on unbind. The constructor is reached through ButterKnife.bind; it
 * finds each id inside the row and casts it, while unbind releases the holder and then nulls every
 * field.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class OrderConfirmPortionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OrderConfirmPortionListAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmPortionListAdapter$ViewHolder_ViewBinding(
      OrderConfirmPortionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of a different type raises an exception whose message uses the quoted
    // field description.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", AppCompatTextView.class);
    target.ivLess = Utils.findRequiredViewAsType(source, R.id.ivLess, "field 'ivLess'", AppCompatImageView.class);
    target.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tvEditNum, "field 'tvEditNum'", AppCompatTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    target.llNumOpt = Utils.findRequiredViewAsType(source, R.id.llNumOpt, "field 'llNumOpt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail on the null check.
    OrderConfirmPortionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvTotalNum = null;
    target.ivLess = null;
    target.tvEditNum = null;
    target.ivAdd = null;
    target.llNumOpt = null;
  }
}
