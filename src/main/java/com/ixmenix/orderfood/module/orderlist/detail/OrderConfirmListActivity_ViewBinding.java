/*
 * Wires the order-confirm activity to its layout. The constructor looks up nineteen views by id
 * and stores each in the matching activity field. Seven of them get a debounced click listener
 * that forwards to the activity's single onViewClicked(View), and those seven are also kept here
 * so unbind() can detach them. The binding holds the activity until unbind() runs, which must
 * happen only once because a second call throws.
 */
package com.ixmenix.orderfood.module.orderlist.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderConfirmListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); being null afterwards is what makes a repeated
   * unbind() throw.
   */
  private OrderConfirmListActivity target;

  /**
   * This and the six fields below keep each clickable view only so unbind() can detach its
   * listener, so plain View is enough.
   */
  private View tvBackLabView;

  private View tvModifyView;

  private View tvConfirmView;

  private View tvModifyCancelView;

  private View tvSaveModifyView;

  private View ivSearchView;

  private View tvSearchView;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole window and
   * the activity's content view must already be set.
   */
  @UiThread
  public OrderConfirmListActivity_ViewBinding(OrderConfirmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings below only feed the exception Utils throws when a view is missing or
   * has the wrong class, naming the field that failed.
   */
  @UiThread
  public OrderConfirmListActivity_ViewBinding(final OrderConfirmListActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split so the same untyped view can also take
    // the listener and be kept in tvBackLabView.
    view = Utils.findRequiredView(source, R.id.tvBackLab, "field 'tvBackLab' and method 'onViewClicked'");
    target.tvBackLab = Utils.castView(view, R.id.tvBackLab, "field 'tvBackLab'", AppCompatTextView.class);
    tvBackLabView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so a fast double tap calls onViewClicked once; the clicked view
    // is passed on, which is how the shared handler tells the seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvModify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tvModify, "field 'tvModify'", AppCompatTextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
    target.tvLabOrder = Utils.findRequiredViewAsType(source, R.id.tvLabOrder, "field 'tvLabOrder'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalLab = Utils.findRequiredViewAsType(source, R.id.tvTotalLab, "field 'tvTotalLab'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clConfirmView = Utils.findRequiredViewAsType(source, R.id.clConfirmView, "field 'clConfirmView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvModifyCancel, "field 'tvModifyCancel' and method 'onViewClicked'");
    target.tvModifyCancel = Utils.castView(view, R.id.tvModifyCancel, "field 'tvModifyCancel'", AppCompatTextView.class);
    tvModifyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSaveModify, "field 'tvSaveModify' and method 'onViewClicked'");
    target.tvSaveModify = Utils.castView(view, R.id.tvSaveModify, "field 'tvSaveModify'", AppCompatTextView.class);
    tvSaveModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // clModify is cast to LinearLayout, unlike the other cl-prefixed views, so the activity field
    // and the layout must both keep that type.
    target.clModify = Utils.findRequiredViewAsType(source, R.id.clModify, "field 'clModify'", LinearLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", AppCompatTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clSearchView = Utils.findRequiredViewAsType(source, R.id.clSearchView, "field 'clSearchView'", ConstraintLayout.class);
  }

  /**
   * Drops references in both directions: the activity's view fields, and the views' listeners,
   * each of which captures the activity through the final target parameter.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views gets null.
    target.tvBackLab = null;
    target.tvModify = null;
    target.clTitle = null;
    target.tvLabOrder = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tvTotalLab = null;
    target.tvTotalNum = null;
    target.tvConfirm = null;
    target.clConfirmView = null;
    target.tvModifyCancel = null;
    target.tvSaveModify = null;
    target.clModify = null;
    target.clBottom = null;
    target.mSmartRefreshLayout = null;
    target.ivSearch = null;
    target.editSearch = null;
    target.tvSearch = null;
    target.clSearchView = null;

    // The listener fields are used without null checks because a binding object only exists if its
    // constructor set all seven.
    tvBackLabView.setOnClickListener(null);
    tvBackLabView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvModifyCancelView.setOnClickListener(null);
    tvModifyCancelView = null;
    tvSaveModifyView.setOnClickListener(null);
    tvSaveModifyView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
