/*
 * Connects ChangePwdActivity's seven annotated fields to views found under a root view. It routes
 * taps on the back view, both eye icons and the commit view to the activity's onViewClicked. Each
 * required lookup throws if the id is missing or the view has the wrong type. The four clickable
 * views are kept in their own fields so unbind can remove their listeners. unbind also nulls every
 * bound field and may run only once.
 */
package com.ixmenix.orderfood.module.login;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View view7f0a0210;

  private View view7f0a00fa;

  private View view7f0a00fb;

  private View view7f0a0216;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", AppCompatTextView.class);
    view7f0a0210 = view;
    // Debounced: a repeat tap before the next frame is dropped, so one tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit boxes only get fields; no listeners are attached to them.
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_old_pwd, "field 'tvOldPwd'", AppCompatEditText.class);
    target.tvNewOne = Utils.findRequiredViewAsType(source, R.id.tv_new_one, "field 'tvNewOne'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look_one, "field 'ivLookOne' and method 'onViewClicked'");
    target.ivLookOne = Utils.castView(view, R.id.iv_look_one, "field 'ivLookOne'", ImageView.class);
    view7f0a00fa = view;
    // Both eye icons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewTwo = Utils.findRequiredViewAsType(source, R.id.tv_new_two, "field 'tvNewTwo'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look_two, "field 'ivLookTwo' and method 'onViewClicked'");
    target.ivLookTwo = Utils.castView(view, R.id.iv_look_two, "field 'ivLookTwo'", ImageView.class);
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", AppCompatTextView.class);
    view7f0a0216 = view;
    // The commit tap reaches changePwd through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Throws on a second call because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvOldPwd = null;
    target.tvNewOne = null;
    target.ivLookOne = null;
    target.tvNewTwo = null;
    target.ivLookTwo = null;
    target.tvCommit = null;

    // Each stored view drops its listener, which holds the activity, before its reference is
    // cleared.
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
  }
}
