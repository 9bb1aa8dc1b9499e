/*
 * Shows the user's orders in a pull-to-refresh list, with an optional notice line above it.
 * loadData asks the presenter for the notice and the list, and the presenter answers through
 * showNotice and showOrder. Changing a schedule from an adapter row sends a schedule request, and
 * its success reloads the list via showSchedule. An RxBus subscription reloads the list whenever
 * an RxChoose event arrives, such as the one ChooseMealActivity posts after a successful meal
 * choice, and onDestroy disposes it.
 */
package com.ixmenix.orderfood.module.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.RxbusObserver;
import com.ixmenix.baselib.view.BaseTopView;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.MainOrderListBean;
import com.ixmenix.orderfood.bean.RxChoose;
import com.ixmenix.orderfood.module.adapter.OrderMainListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单
 */
public class OrderFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.IView {

    @BindView(R.id.baseTopView)
    BaseTopView baseTopView;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sm_order)
    SmartRefreshLayout smOrder;

    private OrderMainListAdapter orderMainListAdapter;
    /**
     * Holds the RxBus subscription made in obserable so that onDestroy can end it; it stays null
     * until initView runs.
     */
    private CompositeDisposable disposable;

    @Override
    protected int contentResId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        obserable();
        super.initView(savedInstanceState);
        // Only pull-to-refresh is used, because getListApi sends no page parameter and there is no
        // next page to load.
        smOrder.setEnableLoadMore(false);
        // This is a static field of the footer class, so the text applies to every ClassicsFooter
        // in the process, not just this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底啦";
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderMainListAdapter = new OrderMainListAdapter(getActivity());
        recyclerView.setAdapter(orderMainListAdapter);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(getContext());
    }

    @Override
    protected View loadingStatusView() {
        return smOrder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes each held subscription; the null check skips the call when obserable
        // never ran.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    @Override
    protected void initEvent() {
        smOrder.setOnRefreshListener(refreshLayout -> {
            getListApi();
        });
        // The adapter reports a row's detail id and a type; success of the request reaches
        // showSchedule, which reloads the list.
        orderMainListAdapter.setOnScheduleListener((detailId, type) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("orderDetailId", detailId);
            map.put("type", type);
            mPresenter.schedule(map);
        });
    }

    @Override
    public void loadData() {
        // The notice request takes no parameters and runs independently of the list request, so
        // either view callback may arrive first.
        mPresenter.getNotice(new HashMap<>());
        getListApi();
    }

    /**
     * 获取列表
     */
    private void getListApi() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        mPresenter.getOrderList(map);
    }

    @Override
    public void showOrder(List<MainOrderListBean> mainOrderListBeans) {
        // Both the dialog and the refresh spinner are stopped before the empty check, so they also
        // end for a null or empty list.
        closeDialog();
        smOrder.finishRefresh();
        if (mainOrderListBeans == null || mainOrderListBeans.isEmpty()) {
            showEmptyData();
        } else {
            showContent();
            orderMainListAdapter.setDataList(mainOrderListBeans);
        }
    }

    @Override
    public void showNotice(String data) {
        if (TextUtils.isEmpty(data)) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setText(data);
            tvTips.setVisibility(View.VISIBLE);
            tvTips.requestFocus();
        }
    }

    @Override
    public void showSchedule() {
        showDialog();
        getListApi();
    }

    private void obserable() {
        disposable = new CompositeDisposable();
        // Each RxChoose posted on the bus, for example by ChooseMealActivity after a successful
        // choice, refetches the order list.
        RxBus.getDefault().toObserverable(RxChoose.class).subscribe(new RxbusObserver<RxChoose>() {
            @Override
            public void onRxNext(RxChoose rxChoose) {
                //请求列表
                getListApi();
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                // Keeps the subscription so that onDestroy can dispose it and stop callbacks into
                // a destroyed fragment.
                disposable.add(d);
            }
        });
    }
}
