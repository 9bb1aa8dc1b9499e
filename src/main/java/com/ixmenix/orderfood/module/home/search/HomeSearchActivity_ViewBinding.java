/*
 * Connects HomeSearchActivity's four annotated fields to views found under a root view, and routes
 * taps on the cancel view to its onViewClicked. Each required lookup throws if the id is missing
 * or the view has the wrong type. unbind undoes this, nulling the fields and the listener, and may
 * run only once.
 */
package com.ixmenix.orderfood.module.home.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  private View view7f0a01f4;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    view7f0a01f4 = view;
    // Debounced: a repeat tap arriving before the next frame is dropped, so one tap gives one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.llSearchTop, "field 'llSearchTop'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.llSearchTop = null;
    target.editSearch = null;
    target.recyclerView = null;

    // Removes the listener, which holds the activity, before the stored view reference is cleared.
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
  }
}
