/*
 * Looks up each required child of a HomeFragment's view tree by resource id and stores it in the
 * fragment's matching field. It also wires three of them (the order-phone bar, the search bar and
 * the user-info image) to the fragment's onViewClicked. Those three views are also kept in this
 * object so unbind can still reach them after the fragment's fields are cleared. The constructor
 * must run on the UI thread once the layout exists. unbind undoes all of it and may run only once,
 * after which every bound field of the fragment is null.
 */
package com.ixmenix.orderfood.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.support.ContentViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept separately because unbind nulls the fragment's own fields before
   * it removes the listeners.
   */
  private View llOrderPhoneView;

  private View llSearchView;

  private View ivUserInfoView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field name if the id is absent from source or
    // the view has the wrong type, so a layout lacking any of these ids cannot be bound at all.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.llOrderPhone, "field 'llOrderPhone' and method 'onViewClicked'");
    target.llOrderPhone = Utils.castView(view, R.id.llOrderPhone, "field 'llOrderPhone'", LinearLayout.class);
    llOrderPhoneView = view;
    // The debouncing listener filters taps that come in quick succession and passes the tapped
    // view on, so the fragment can tell the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.clBanner, "field 'clBanner'", ConstraintLayout.class);
    // Same pattern as the order-phone bar: find, cast, remember for unbind, then attach the
    // debounced click.
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPackageLab = Utils.findRequiredViewAsType(source, R.id.llPackageLab, "field 'llPackageLab'", LinearLayout.class);
    target.rvPackageType = Utils.findRequiredViewAsType(source, R.id.rvPackageType, "field 'rvPackageType'", RecyclerView.class);
    target.rvPackagePrice = Utils.findRequiredViewAsType(source, R.id.rvPackagePrice, "field 'rvPackagePrice'", RecyclerView.class);
    target.vpPackageFood = Utils.findRequiredViewAsType(source, R.id.vpPackageFood, "field 'vpPackageFood'", ContentViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.llRecLab = Utils.findRequiredViewAsType(source, R.id.llRecLab, "field 'llRecLab'", LinearLayout.class);
    target.tabLayoutScroll = Utils.findRequiredViewAsType(source, R.id.tabLayoutScroll, "field 'tabLayoutScroll'", TabLayout.class);
    target.vpRecommendPackage = Utils.findRequiredViewAsType(source, R.id.vpRecommendPackage, "field 'vpRecommendPackage'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The user-info image is the third and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivUserInfo, "field 'ivUserInfo' and method 'onViewClicked'");
    target.ivUserInfo = Utils.castView(view, R.id.ivUserInfo, "field 'ivUserInfo'", AppCompatImageView.class);
    ivUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayoutTop, "field 'tabLayoutTop'", TabLayout.class);
    // viewTopBg is bound as a plain View, so no type check happens here.
    target.viewTopBg = Utils.findRequiredView(source, R.id.viewTopBg, "field 'viewTopBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here instead of touching listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.banner = null;
    target.llOrderPhone = null;
    target.clBanner = null;
    target.llSearch = null;
    target.llPackageLab = null;
    target.rvPackageType = null;
    target.rvPackagePrice = null;
    target.vpPackageFood = null;
    target.magicIndicator = null;
    target.llRecLab = null;
    target.tabLayoutScroll = null;
    target.vpRecommendPackage = null;
    target.scrollView = null;
    target.mSmartRefreshLayout = null;
    target.ivUserInfo = null;
    target.clTop = null;
    target.tabLayoutTop = null;
    target.viewTopBg = null;

    // Removing the listeners drops their captured reference to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    llOrderPhoneView.setOnClickListener(null);
    llOrderPhoneView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivUserInfoView.setOnClickListener(null);
    ivUserInfoView = null;
  }
}
