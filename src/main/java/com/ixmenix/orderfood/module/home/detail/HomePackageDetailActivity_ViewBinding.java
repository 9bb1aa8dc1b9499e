/*
 * Binds the four views that HomePackageDetailActivity uses and routes taps on the back text and
 * the order-phone bar to its onViewClicked. The two clickable views are kept here so unbind can
 * remove their listeners after it nulls the activity's fields. Binding runs on the UI thread after
 * the layout is set, and unbind may be called only once.
 */
package com.ixmenix.orderfood.module.home.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class HomePackageDetailActivity_ViewBinding implements Unbinder {
  private HomePackageDetailActivity target;

  private View tvBackView;

  private View llOrderPhoneView;

  @UiThread
  public HomePackageDetailActivity_ViewBinding(HomePackageDetailActivity target) {
    // This form searches the whole window's decor view, so it works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePackageDetailActivity_ViewBinding(final HomePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if tvBack is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debounced listener filters taps in quick succession before they reach onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.llOrderPhone, "field 'llOrderPhone' and method 'onViewClicked'");
    target.llOrderPhone = Utils.castView(view, R.id.llOrderPhone, "field 'llOrderPhone'", LinearLayout.class);
    llOrderPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePackageDetailActivity target = this.target;
    // A second unbind throws rather than touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.llTop = null;
    target.webView = null;
    target.llOrderPhone = null;

    // Detaching the listeners releases their captured reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llOrderPhoneView.setOnClickListener(null);
    llOrderPhoneView = null;
  }
}
