/*
 * Fills the eight view fields of the person-row holder in OrderConfirmPersonListAdapter from an
 * inflated row, and can clear them again later. The constructor runs when the holder calls
 * ButterKnife.bind: it looks up each id inside the given row view and casts the result to the
 * field's type. unbind reverses this, and the stored target records whether the bindings are still
 * live.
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

public class OrderConfirmPersonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private OrderConfirmPersonListAdapter.ViewHolder target;

  @UiThread
  public OrderConfirmPersonListAdapter$ViewHolder_ViewBinding(
      OrderConfirmPersonListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row layout or its view has another type.
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", AppCompatTextView.class);
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tvMealName, "field 'tvMealName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", AppCompatTextView.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.llModify, "field 'llModify'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.ivUnsubscribeFlag = Utils.findRequiredViewAsType(source, R.id.ivUnsubscribeFlag, "field 'ivUnsubscribeFlag'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before the fields are nulled, so a second unbind hits the
    // exception instead of running again.
    OrderConfirmPersonListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonName = null;
    target.tvMealName = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.tvAdd = null;
    target.llModify = null;
    target.llRoot = null;
    target.ivUnsubscribeFlag = null;
  }
}
