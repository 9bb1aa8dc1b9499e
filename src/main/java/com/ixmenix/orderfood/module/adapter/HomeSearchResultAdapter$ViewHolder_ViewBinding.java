/*
 * Assigns the search-result row holder's icon, name and price views from the inflated row when
 * ButterKnife.bind runs, each looked up by id and checked against its expected type. Unbind clears
 * them again.
 */
package com.ixmenix.orderfood.module.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomeSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchResultAdapter.ViewHolder target;

  @UiThread
  public HomeSearchResultAdapter$ViewHolder_ViewBinding(HomeSearchResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSearchResultAdapter.ViewHolder target = this.target;
    // The binding may be cleared only once; calling unbind again after target was nulled throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
