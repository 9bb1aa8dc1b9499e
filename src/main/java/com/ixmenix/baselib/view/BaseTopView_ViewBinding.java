/*
 * Fills BaseTopView's six view fields by finding each required id in a source view and casting it
 * to its type, and nulls them again on unbind. ButterKnife.bind in BaseTopView reaches this class.
 */
package com.ixmenix.baselib.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmenix.baselib.R;

public class BaseTopView_ViewBinding implements Unbinder {
  private BaseTopView target;

  @UiThread
  public BaseTopView_ViewBinding(BaseTopView target) {
    // With no separate source, the ids are searched for in the target view itself.
    this(target, target);
  }

  @UiThread
  public BaseTopView_ViewBinding(BaseTopView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field description goes into that error message.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.base_start_iv, "field 'ivStart'", AppCompatImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.base_start_tv, "field 'tvStart'", AppCompatTextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.base_center_tv, "field 'tvCenter'", AppCompatTextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.base_end_tv, "field 'tvEnd'", AppCompatTextView.class);
    target.ivFirstEnd = Utils.findRequiredViewAsType(source, R.id.base_end_first_iv, "field 'ivFirstEnd'", AppCompatImageView.class);
    target.ivSecondEnd = Utils.findRequiredViewAsType(source, R.id.base_end_second_iv, "field 'ivSecondEnd'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTopView target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.tvStart = null;
    target.tvCenter = null;
    target.tvEnd = null;
    target.ivFirstEnd = null;
    target.ivSecondEnd = null;
  }
}
