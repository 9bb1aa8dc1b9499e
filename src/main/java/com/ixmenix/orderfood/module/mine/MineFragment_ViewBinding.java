/*
 * Binds MineFragment's view fields to views found by id under the root view it is given, and sends
 * clicks on five of them to the fragment's single onViewClicked method through debounced
 * listeners. Only a two-argument constructor exists, so the caller must supply the inflated root,
 * and each listed id must be present there with the expected type, or the lookup throws. The
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind
 * nulls every bound field of the fragment, clears those listeners, and may be called only once.
 */
package com.ixmenix.orderfood.module.mine;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind nulls this field, and that is how a repeat call is detected.
   */
  private MineFragment target;

  /**
   * These hold the clickable views separately, because unbind nulls the fragment's fields before
   * it removes these listeners.
   */
  private View tvMoreView;
  private View tvPwdView;
  private View tvLogoutView;
  private View tvAgreeView;
  private View tvUpdateView;

  /**
   * The source must be the fragment's inflated layout. A view missing from it makes the required
   * lookups throw while the bindings are being set up.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", AppCompatTextView.class);
    // Views with a click handler are looked up as plain views first, so the same reference can be
    // stored, cast into the fragment field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", AppCompatTextView.class);
    tvMoreView = view;
    // Every clickable view routes to the same onViewClicked, which tells them apart by view id.
    // The debouncing listener drops a second click that arrives while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView and the layout root are bound only as fields and get no click handling.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
    target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", AppCompatTextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", AppCompatTextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", AppCompatTextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", AppCompatTextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means the bindings were already released, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs later, such
    // as a delayed server callback, must not touch them.
    target.ivBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvMore = null;
    target.rvOrder = null;
    target.clMain = null;
    target.tvPwd = null;
    target.tvLogout = null;
    target.tvAgree = null;
    target.tvUpdate = null;
    target.tvVersion = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping it
    // reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
