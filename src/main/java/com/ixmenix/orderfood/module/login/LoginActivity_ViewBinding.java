/*
 * Binds LoginActivity's view fields to views looked up by id under a root view, and sends clicks
 * on seven of them to the activity's single onViewClicked method through debounced listeners. The
 * one-argument constructor searches the window's decor view. The two-argument constructor takes
 * any root, and every field it fills must exist there with a matching type, or the lookup throws.
 * Each clickable view is also kept in a private field of this class so that unbind can remove its
 * listener after the activity's own fields have been nulled. unbind may run only once per binding.
 */
package com.ixmenix.orderfood.module.login;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmenix.orderfood.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call detects that and throws.
   */
  private LoginActivity target;

  /**
   * The raw views are kept here rather than read back from the activity, because unbind nulls the
   * activity's fields before it clears these listeners.
   */
  private View ivLookView;
  private View tvLoginView;
  private View ivRememberView;
  private View tvRememberView;
  private View tvForgetView;
  private View ivCloseView;
  private View tvPrivcyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view only holds the login views once the activity's content has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", AppCompatEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    // The description string is only used in the exception message when the id is missing, or when
    // castView finds a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_look, "field 'ivLook' and method 'onViewClicked'");
    target.ivLook = Utils.castView(view, R.id.iv_look, "field 'ivLook'", ImageView.class);
    ivLookView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, and the activity has to tell them
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remember, "field 'ivRemember' and method 'onViewClicked'");
    target.ivRemember = Utils.castView(view, R.id.iv_remember, "field 'ivRemember'", AppCompatImageView.class);
    ivRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remember, "field 'tvRemember' and method 'onViewClicked'");
    target.tvRemember = Utils.castView(view, R.id.tv_remember, "field 'tvRemember'", AppCompatTextView.class);
    tvRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", AppCompatTextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privcy, "field 'tvPrivcy' and method 'onViewClicked'");
    target.tvPrivcy = Utils.castView(view, R.id.tv_privcy, "field 'tvPrivcy'", AppCompatTextView.class);
    tvPrivcyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails loudly instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any activity code that runs
    // after unbind must not use them.
    target.etUser = null;
    target.etPwd = null;
    target.ivLook = null;
    target.tvLogin = null;
    target.ivRemember = null;
    target.tvRemember = null;
    target.tvForget = null;
    target.ivClose = null;
    target.tvPrivcy = null;

    // The anonymous listeners capture the activity. Removing them from the views breaks that
    // reference as well as the field reference.
    ivLookView.setOnClickListener(null);
    ivLookView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivRememberView.setOnClickListener(null);
    ivRememberView = null;
    tvRememberView.setOnClickListener(null);
    tvRememberView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvPrivcyView.setOnClickListener(null);
    tvPrivcyView = null;
  }
}
