/*
 * Shows one tab of the order list, paged through MyOrderPresenter, with pull-to-refresh and
 * load-more. The tab index from the arguments picks the status filter. RxMyOrder events set the
 * date range and RxChoose events reload from page one; both subscriptions are made in onCreate.
 * loadData builds the request from status, dates and pageInt, and showMyOrderList either replaces
 * or appends the adapter's grouped data, advancing pageInt only on a non-empty page.
 */
package com.ixmenix.orderfood.module.order.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.RxbusObserver;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.RxChoose;
import com.ixmenix.orderfood.bean.RxMyOrder;
import com.ixmenix.orderfood.module.adapter.OrderListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOderContract.IView {
  private CompositeDisposable disposable;
  /**
   * Next page to request, starting at 1; reset to 1 by refresh and by both bus events, and
   * incremented only after a non-empty response.
   */
  private int pageInt=1;
  /**
   * Tab index from getInstance; it selects the status string in loadData.
   */
  private int itemPos;
  private String startDate;
  private String endDate;
  private OrderListAdapter orderListAdapter;
  @BindView(R.id.rv_order) RecyclerView rvOrder;
  @BindView(R.id.sm_order) SmartRefreshLayout smOrder;

  @Override
  protected MyOrderPresenter createPresenter() {
    return new MyOrderPresenter(getContext());
  }



  /**
   * Passes the tab index through the arguments Bundle, so it is restored when the fragment is
   * recreated.
   */
  public static OrderListFragment getInstance(int itemPos) {
    OrderListFragment orderListFragment = new OrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("itemPos", itemPos);
    orderListFragment.setArguments(bundle);
    return orderListFragment;
  }


  @Override
  protected int contentResId() {
    return R.layout.fragment_my_order_list;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected View loadingStatusView() {
    return smOrder;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      itemPos = getArguments().getInt("itemPos");
    }
    // The subscriptions live until onDestroy clears them, across any recreation of the fragment's
    // view.
    obserable();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
    orderListAdapter=new OrderListAdapter(getContext());
    rvOrder.setAdapter(orderListAdapter);
  }

  @Override
  protected void initEvent() {
    // Load-more keeps pageInt as the last response left it, which already points at the next page.
    smOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageInt=1;
        loadData();
      }
    });
  }

  @Override
  public void loadData() {
    showDialog();
    String status="";
    // Index 0 and any index outside 1 to 3 send an empty status.
    switch (itemPos){
      case 0:
        status="";
        break;
      case 1:
        status="ordering";
        break;

      case 2:
        status="selected";
        break;

      case 3:
        status="cancel";
        break;
    }



    // Dates are sent only when non-empty, so the empty range posted by the activity removes the
    // date filter; e.g. tab 2, page 1, no dates gives status=selected, pageNum=1, pageSize=20.
    Map<String,Object> params=new HashMap<>();
    params.put("status",status);
    if(!TextUtils.isEmpty(startDate)){
      params.put("startDate",startDate);
    }

    if (!TextUtils.isEmpty(endDate)){
      params.put("endDate",endDate);
    }

    params.put("pageNum",pageInt);
    params.put("pageSize",20);
    // The result arrives later in showMyOrderList; pageInt is not changed here.
    mPresenter.getMyOrder(params);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (disposable != null && !disposable.isDisposed()) {
      disposable.clear(); // We're destroyed, stop receiving data
    }
  }

  @Override
  public void showMyOrderList(List<MyOderListBean> myOderListBeans) {
    // Both the refresh and load-more indicators are stopped, whichever one started the request.
    closeDialog();
    smOrder.finishRefresh();
    smOrder.finishLoadMore();

    // Page 1 replaces the list or shows the empty state; later pages append. An empty later page
    // leaves pageInt unchanged, so the next load-more asks for the same page again.
    if (pageInt==1){
      if (myOderListBeans==null||myOderListBeans.isEmpty()){
        showEmptyData();
      }else {

        showContent();
        pageInt++;
        // setChildData regroups the flat page by date before it reaches the adapter.
        orderListAdapter.setDataList(mPresenter.setChildData(myOderListBeans));
      }
    }else {
      if (myOderListBeans==null||myOderListBeans.isEmpty()){
       return;
      }else {


        pageInt++;
        // Each page is grouped on its own, so a date split across two pages yields two groups.
        orderListAdapter.addDataList(mPresenter.setChildData(myOderListBeans));
      }
    }
  }


  /**
   * Each subscription stores its Disposable in the composite through onRxSubscribe so onDestroy
   * can clear both.
   */
  private void obserable(){
    disposable = new CompositeDisposable();
    RxBus.getDefault().toObserverable(RxMyOrder.class)
        .subscribe(new RxbusObserver<RxMyOrder>() {
          @Override public void onRxNext(RxMyOrder rxMyOrder) {
            // Empty strings from the activity's close action are stored as is and then skipped by
            // loadData.
            startDate=rxMyOrder.getStartTime();
            endDate=rxMyOrder.getEndTime();
            pageInt=1;
            loadData();
          }

          @Override public void onRxSubscribe(Disposable d) {
            disposable.add(d);
          }
        });


    RxBus.getDefault().toObserverable(RxChoose.class)
        .subscribe(new RxbusObserver<RxChoose>() {
          @Override public void onRxNext(RxChoose rxChoose) {
            pageInt=1;
            loadData();
          }

          @Override public void onRxSubscribe(Disposable d) {
            disposable.add(d);
          }
        });
  }
}
