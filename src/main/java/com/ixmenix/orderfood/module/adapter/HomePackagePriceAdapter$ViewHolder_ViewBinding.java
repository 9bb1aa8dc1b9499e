/*
 * Binds the price row holder's text view from the inflated row view when ButterKnife.bind runs in
 * the holder's constructor, and clears it again on unbind. Unbind may be called only once, since a
 * second call finds the target already null and throws.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomePackagePriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePackagePriceAdapter.ViewHolder target;

  @UiThread
  public HomePackagePriceAdapter$ViewHolder_ViewBinding(HomePackagePriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tvPackagePrice, "field 'tvPackagePrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePackagePriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackagePrice = null;
  }
}
