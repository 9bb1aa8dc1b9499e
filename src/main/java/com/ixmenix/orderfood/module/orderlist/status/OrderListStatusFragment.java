/*
 * Shows one page-by-page list of orders filtered by the status passed to getInstance.
 * Pull-to-refresh, onResume and refreshData reset to page 1, and load more advances the page. Each
 * loadData() asks the presenter for ten orders, and getOrderStatusListSuccess either replaces the
 * list on page 1 or appends to it. The adapter shares listData, and its callbacks either open the
 * confirm screen or flip an order's status through the presenter. On an error, onDataError ends
 * the refresh and undoes a failed page advance.
 */
package com.ixmenix.orderfood.module.orderlist.status;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.OrderListStatusBean;
import com.ixmenix.orderfood.module.adapter.OrderingListAdapter;
import com.ixmenix.orderfood.module.orderlist.detail.OrderConfirmListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListStatusFragment extends BaseMvpFragment<OrderListStatusContract.Presenter> implements OrderListStatusContract.IView , OrderingListAdapter.OnOptClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Pages are counted from 1; a value of 1 means the next result replaces the list instead of
     * being appended to it.
     */
    private int pageIndex=1;
    private List<OrderListStatusBean> listData;
    private OrderingListAdapter orderingListAdapter;
    /**
     * Read once from the arguments in initView; it filters the request and is passed on to the
     * adapter and the confirm screen.
     */
    private int status=0;

    /**
     * Passes status through the arguments Bundle, not a constructor, so the value is still there
     * if the fragment is recreated.
     */
    public static OrderListStatusFragment getInstance(int status){
        OrderListStatusFragment f = new OrderListStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments()!=null){
            status = getArguments().getInt("status");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listData = new ArrayList<>();
        // The adapter gets the same listData object, so the fragment changes that list and then
        // calls notifyDataSetChanged instead of handing the adapter a new one.
        orderingListAdapter = new OrderingListAdapter(getActivity(),status,listData,this);
        recyclerView.setAdapter(orderingListAdapter);
        orderingListAdapter.notifyDataSetChanged();
    }

    @Override
    protected OrderListStatusPresenter createPresenter() {
        return new OrderListStatusPresenter();
    }

    @Override
    protected View loadingStatusView() {
        return recyclerView;
    }

    @Override
    protected void initEvent() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and onDataError lowers it again if that
                // request fails.
                pageIndex++;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData() {
        showDialog();
        // Page size is fixed at 10.
        mPresenter.getOrderStatusLists(status,pageIndex,10);
    }

    @Override
    public void onConfirmClick(OrderListStatusBean bean) {
        Bundle bundle = new Bundle();
        // The confirm screen is keyed by the order's id and mode, and also gets this tab's status.
        bundle.putString("mode",bean.getMode());
        bundle.putString("id",bean.getId());
        bundle.putInt("status",status);
        startActivity(OrderConfirmListActivity.class,bundle);
    }

    @Override
    public void onOrderOpenClose(OrderListStatusBean bean) {
        // A null bean is ignored, so no dialog is shown.
        if (bean==null)return;
        showDialog();
        mPresenter.changeOrderStatus(bean);
    }

    @Override
    public void getOrderStatusListSuccess(List<OrderListStatusBean> data) {
        closeDialog();
        showContent();
        // Example: on page 1 with 10 orders, the old list is cleared and load more is re-enabled;
        // on page 2 with 3 orders, they are appended; an empty or null page 3 marks no more data.
        if (data!=null && data.size()>0){//有数据时
            if (pageIndex==1){//表示刚刷新，先清空数据
                listData.clear();
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.setNoMoreData(false);
            }
            listData.addAll(data);
            orderingListAdapter.notifyDataSetChanged();
        }else {
            // Only an empty first page shows the empty state; an empty later page keeps what is
            // already listed.
            if (pageIndex==1){//表示刚刷新，数据为空
                showEmptyData();
            }
            smartRefreshLayout.setNoMoreData(true);
        }

        if (smartRefreshLayout!=null){
            // pageIndex tells which gesture to close: 1 ends a refresh, anything higher ends a
            // load more.
            if (pageIndex==1){
                smartRefreshLayout.finishRefresh();
            }else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void changeOrderStatusSuccess(OrderListStatusBean itemData) {
        closeDialog();
        // Flips the local bean the same way the presenter chose the value it sent: 4 becomes -1,
        // and anything else becomes 4. That keeps the row in step without reloading.
        if (itemData.getStatus()==4){
            itemData.setStatus(-1);
        }else {
            itemData.setStatus(4);
        }
        if (orderingListAdapter!=null)orderingListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataError(boolean isNoNetwork) {
        super.onDataError(isNoNetwork);
        if (smartRefreshLayout!=null)smartRefreshLayout.finishRefresh();
        // A failed next page is asked for again by the next load more.
        if (smartRefreshLayout!=null && smartRefreshLayout.getState()==RefreshState.Loading){
            // Example: load more raised pageIndex from 2 to 3, so failing sets it back to 2.
            pageIndex--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1, which also runs the first load,
        // because initData does nothing.
        pageIndex = 1;
        loadData();
    }
    public void refreshData(){
        // Skipped when the fragment is not attached, because loadData uses the presenter and the
        // dialog.
        if (isAdded()){
            pageIndex = 1;
            loadData();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int contentResId() {
        return R.layout.fragment_order_list_status;
    }
}
