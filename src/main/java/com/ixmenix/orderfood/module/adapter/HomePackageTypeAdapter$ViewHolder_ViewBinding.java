/*
 * Looks up the type row's icon, name and selection-flag views in the inflated row and assigns them
 * to the holder when ButterKnife.bind runs. Unbind nulls all three, so the holder drops its view
 * references.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomePackageTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomePackageTypeAdapter.ViewHolder target;

  @UiThread
  public HomePackageTypeAdapter$ViewHolder_ViewBinding(HomePackageTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSelectFlag = Utils.findRequiredViewAsType(source, R.id.tvSelectFlag, "field 'tvSelectFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePackageTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSelectFlag = null;
  }
}
