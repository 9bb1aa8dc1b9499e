/*
 * Fills the view fields of OrderingListAdapter.ViewHolder from a row view and clears them again.
 * The constructor looks up nine ids in the source view and casts each one to its field's type.
 * unbind sets the same nine fields to null. unbind may be called only once.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.ixmenix.orderfood.R;

public class OrderingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. A null value marks the bindings as already cleared.
   */
  private OrderingListAdapter.ViewHolder target;

  @UiThread
  public OrderingListAdapter$ViewHolder_ViewBinding(OrderingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field text is used only in that error message.
    target.tvLunchLab = Utils.findRequiredViewAsType(source, R.id.tvLunchLab, "field 'tvLunchLab'", AppCompatTextView.class);
    target.tvAmTime = Utils.findRequiredViewAsType(source, R.id.tvAmTime, "field 'tvAmTime'", AppCompatTextView.class);
    target.ivOrderOpen = Utils.findRequiredViewAsType(source, R.id.ivOrderOpen, "field 'ivOrderOpen'", AppCompatImageView.class);
    target.tvNumPortion = Utils.findRequiredViewAsType(source, R.id.tvNumPortion, "field 'tvNumPortion'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", MaterialButton.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", AppCompatTextView.class);
    target.llConfirmView = Utils.findRequiredViewAsType(source, R.id.llConfirmView, "field 'llConfirmView'", LinearLayout.class);
    target.clCloseCover = Utils.findRequiredViewAsType(source, R.id.clCloseCover, "field 'clCloseCover'", FrameLayout.class);
    target.fmLine = Utils.findRequiredViewAsType(source, R.id.fmLine, "field 'fmLine'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so callers must unbind each binding exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the holder is released even if later
    // lines are never reached.
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object may still be alive.
    target.tvLunchLab = null;
    target.tvAmTime = null;
    target.ivOrderOpen = null;
    target.tvNumPortion = null;
    target.btnConfirm = null;
    target.tvStatus = null;
    target.llConfirmView = null;
    target.clCloseCover = null;
    target.fmLine = null;
  }
}
