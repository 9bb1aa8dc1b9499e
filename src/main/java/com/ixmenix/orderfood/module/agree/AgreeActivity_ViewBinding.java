/*
 * Binds AgreeActivity's tv_back and wb_detai views to its fields. With no source given, the views
 * are looked up under the activity's decor view. findRequiredViewAsType throws with the quoted
 * field name when a view is missing or has another type. unbind nulls both fields.
 */
package com.ixmenix.orderfood.module.agree;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  public AgreeActivity_ViewBinding(AgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreeActivity_ViewBinding(AgreeActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", AppCompatTextView.class);
    target.wbDetai = Utils.findRequiredViewAsType(source, R.id.wb_detai, "field 'wbDetai'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreeActivity target = this.target;
    // Clearing target first makes a second unbind call throw, so the bindings can only be cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.wbDetai = null;
  }
}
