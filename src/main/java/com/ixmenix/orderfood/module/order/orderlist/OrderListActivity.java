/*
 * Hosts the four order tabs in a ViewPager2 and a collapsible date bar whose chosen range is
 * broadcast over RxBus to the tab pages as an RxMyOrder event. The start and end pickers store
 * their picks in startDate and endDate. The confirm button posts them only when both are set, and
 * closing the date bar posts an empty range to clear the filter. The activity builds no presenter
 * and loads no list data itself.
 */
package com.ixmenix.orderfood.module.order.orderlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lxj.xpopup.XPopup;
import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.RxbusObserver;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.RxChoose;
import com.ixmenix.orderfood.bean.RxMyOrder;
import com.ixmenix.orderfood.module.adapter.OrderViewPagerAdapter;
import com.ixmenix.orderfood.support.OrderDatePopView;
import com.ixmenix.orderfood.support.expandablelayout.ExpandableLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderListActivity extends BaseMvpActivity {
  @BindView(R.id.tv_back) AppCompatTextView tvBack;
  @BindView(R.id.iv_search) AppCompatImageView ivSearch;
  @BindView(R.id.tv_start_time) AppCompatTextView tvStartTime;
  @BindView(R.id.tv_end_time) AppCompatTextView tvEndTime;
  @BindView(R.id.tv_define) AppCompatTextView tvDefine;
  @BindView(R.id.tab_order) TabLayout tabOrder;
  @BindView(R.id.vp_order) ViewPager2 vpOrder;
  @BindView(R.id.cl_tab) ConstraintLayout clTab;
  @BindView(R.id.el_date) ExpandableLayout elDate;
  private String startDate;
  /**
   * Indexed by page position in onConfigureTab, so there must be at least as many titles as
   * adapter pages or that lookup throws ArrayIndexOutOfBoundsException.
   */
  private String[] tabText = { "全部", "订餐", "已选择", "已退订"};
  private OrderViewPagerAdapter orderViewPagerAdapter;
  /**
   * True while the date bar is open; flipped on each search click.
   */
  private boolean isSwtich;
  /**
   * Null until obserable() runs, which is why onDestroy checks it before clearing.
   */
  private CompositeDisposable disposable;
  private String endDate;


  @Override
  protected BaseMvpPresenter createPresenter() {
    // Returns null, so the base class gets no presenter for this screen.
    return null;
  }


  @Override
  protected int contentResId() {
    return R.layout.activity_order_list;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }


  @Override
  protected void initView(Bundle savedInstanceState) {
    setStatusBarMargin(tvBack,6);
    setStatusBarMargin(ivSearch,6);
    vpOrder.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    orderViewPagerAdapter=new OrderViewPagerAdapter(getSupportFragmentManager(),getLifecycle());
    vpOrder.setAdapter(orderViewPagerAdapter);
    // Passing false turns off auto-refresh, so tabs are built once from the adapter at attach time
    // and not rebuilt on adapter data changes.
    new TabLayoutMediator(tabOrder, vpOrder,
        false, new TabLayoutMediator.TabConfigurationStrategy() {
      @Override
      public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(tabText[position]);
      }
    }).attach();
    // With four or more pages kept off screen, tab fragments already created stay alive and keep
    // reacting to date-range events while not shown.
    vpOrder.setOffscreenPageLimit(4);


  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initEvent() {

  }

  @Override
  protected View loadingStatusView() {
    return null;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (disposable != null && !disposable.isDisposed()) {
      disposable.clear(); // We're destroyed, stop receiving data
    }
  }


  @OnClick({ R.id.iv_search, R.id.tv_back, R.id.tv_define, R.id.tv_end_time, R.id.tv_start_time })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_search:

        // Closing the bar posts an empty range first; the fragments store the empty strings and
        // loadData then leaves the date parameters out.
        if (isSwtich){
          RxBus.getDefault().post(new RxMyOrder("",""));
        }

        // Expands when the bar was closed and collapses when it was open, then records the new
        // state.
        elDate.setExpanded(!isSwtich);
        isSwtich=!isSwtich;
        break;

      case R.id.tv_back:
        finish();
        break;

      case R.id.tv_define:
        // Both ends are required; a single chosen date is never posted.
        if (!TextUtils.isEmpty(startDate)&&!TextUtils.isEmpty(endDate)){
          RxBus.getDefault().post(new RxMyOrder(startDate,endDate));
        }else {
          ToastUtils.showToast("请选择时期");
        }
        break;

      case R.id.tv_end_time:
        showEndDatePopView();
        break;

      case R.id.tv_start_time:
        showStartDatePopView();
        break;
    }
  }

  private void showStartDatePopView() {
    OrderDatePopView orderDatePopView = new OrderDatePopView(OrderListActivity.this);
    orderDatePopView.setDateSeletListener(new OrderDatePopView.DateSeletListener() {
      @Override
      public void selectDate(String dateString) {
        // Empty picks are ignored, keeping any earlier start date and its label.
        if (!TextUtils.isEmpty(dateString)){
          startDate=dateString;
          tvStartTime.setText(dateString);
        }
      }
    });

    // Anchored at tvStartTime so the popup appears next to the field being edited.
    new XPopup.Builder(OrderListActivity.this)
        .hasShadowBg(false) // 去掉半透明背景
        .atView(tvStartTime)
        .asCustom(orderDatePopView).show();

  }


  private void showEndDatePopView() {
    OrderDatePopView orderDatePopView = new OrderDatePopView(OrderListActivity.this);
    orderDatePopView.setDateSeletListener(new OrderDatePopView.DateSeletListener() {
      @Override
      public void selectDate(String dateString) {
        // Empty picks are ignored, keeping any earlier end date.
        if (!TextUtils.isEmpty(dateString)){
         endDate=dateString;
          tvEndTime.setText(dateString);
        }
      }
    });

    new XPopup.Builder(OrderListActivity.this)
        .hasShadowBg(false) // 去掉半透明背景
        .atView(tvEndTime)
        .asCustom(orderDatePopView).show();

  }

  /**
   * Routes each RxChoose event to loadData; the Disposable reaches the composite through
   * onRxSubscribe so onDestroy can clear it.
   */
  private void obserable(){
    disposable = new CompositeDisposable();

    RxBus.getDefault().toObserverable(RxChoose.class)
        .subscribe(new RxbusObserver<RxChoose>() {
          @Override public void onRxNext(RxChoose rxChoose) {
            loadData();
          }

          @Override public void onRxSubscribe(Disposable d) {
            disposable.add(d);
          }
        });
  }
}
