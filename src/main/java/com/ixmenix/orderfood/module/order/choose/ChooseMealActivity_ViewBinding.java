/*
 * Binds ChooseMealActivity's nine view fields by id and sends clicks on the back, price and choose
 * views to onViewClicked, which tells them apart by view id. The three clickable views are kept in
 * fields so that unbind can remove their listeners. unbind then nulls every field and can run only
 * once.
 */
package com.ixmenix.orderfood.module.order.choose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseMealActivity_ViewBinding implements Unbinder {
  private ChooseMealActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view, like the other two
   * view fields below.
   */
  private View backView;

  private View priceView;

  private View chooseView;

  @UiThread
  public ChooseMealActivity_ViewBinding(ChooseMealActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMealActivity_ViewBinding(final ChooseMealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, castView then checks the type, and the
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", AppCompatTextView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // clicks after the previous one, so rapid repeated taps do not all reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", AppCompatTextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", AppCompatTextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseInit = Utils.findRequiredViewAsType(source, R.id.choose, "field 'tvChooseInit'", AppCompatTextView.class);
    target.tvChooseName = Utils.findRequiredViewAsType(source, R.id.tv_choose_name, "field 'tvChooseName'", AppCompatTextView.class);
    target.smDetail = Utils.findRequiredViewAsType(source, R.id.sm_detail, "field 'smDetail'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMealActivity target = this.target;
    // Guards against a second unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rvClass = null;
    target.tvPrice = null;
    target.tvClass = null;
    target.rvDetail = null;
    target.tvChoose = null;
    target.tvChooseInit = null;
    target.tvChooseName = null;
    target.smDetail = null;

    // Removing the listeners needs the kept view references, since the target's fields are already
    // null at this point.
    backView.setOnClickListener(null);
    backView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
