/*
 * Connects a HomePackagesPageFragment to its layout by storing the recyclerView view in its field,
 * and unbind() clears that field again.
 */
package com.ixmenix.orderfood.module.home.packages;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomePackagesPageFragment_ViewBinding implements Unbinder {
  private HomePackagesPageFragment target;

  @UiThread
  public HomePackagesPageFragment_ViewBinding(HomePackagesPageFragment target, View source) {
    this.target = target;

    // Throws with this field's name if the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePackagesPageFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
