/*
 * Shows the lines of one order and lets the user confirm it, or edit it and save the edits.
 * initView reads mode, id and status from the launch bundle and picks one adapter over the shared
 * list listOrderListDetail. Mode "pers" gets OrderConfirmPersonListAdapter, which offers adding
 * and cancelling lines; any other mode gets OrderConfirmPortionListAdapter, which offers raising
 * and lowering counts. loadData asks the presenter for the order by id, and
 * getOrderListDetailSuccess refills the list and the header. The confirm and save buttons send the
 * id or the edited list back to the presenter; their success callbacks either close the screen or
 * leave edit mode and reload. Edit mode and the name search change which list the adapter shows,
 * without changing the shared list.
 */
package com.ixmenix.orderfood.module.orderlist.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.OrderListDetailBean;
import com.ixmenix.orderfood.module.adapter.OrderConfirmPersonListAdapter;
import com.ixmenix.orderfood.module.adapter.OrderConfirmPortionListAdapter;
import com.ixmenix.orderfood.module.view.ConfirmOrderDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmListActivity extends BaseMvpActivity<OrderConfirmListContract.Presenter> implements OrderConfirmListContract.IView {
    @BindView(R.id.tvBackLab)
    AppCompatTextView tvBackLab;
    @BindView(R.id.tvLabOrder)
    AppCompatTextView tvLabOrder;
    @BindView(R.id.tvModify)
    AppCompatTextView tvModify;
    @BindView(R.id.clTitle)
    ConstraintLayout clTitle;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.clConfirmView)
    ConstraintLayout clConfirmView;
    @BindView(R.id.clModify)
    LinearLayout clModify;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tvTotalLab)
    TextView tvTotalLab;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTime)
    AppCompatTextView tvTime;
    @BindView(R.id.tvModifyCancel)
    AppCompatTextView tvModifyCancel;
    @BindView(R.id.tvSaveModify)
    AppCompatTextView tvSaveModify;

    @BindView(R.id.editSearch)
    AppCompatEditText editSearch;
    @BindView(R.id.tvSearch)
    AppCompatTextView tvSearch;
    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;
    @BindView(R.id.clSearchView)
    ConstraintLayout clSearchView;

    /**
     * mode, id and status are set from the launch bundle in initView. id is used by the fetch and
     * by both submit calls.
     */
    private String mode;
    private String id;
    private int status;
    /**
     * Full order lines. Both adapters are built on this list, search results hold the same bean
     * objects, and saveModify sends it as a whole.
     */
    private List<OrderListDetailBean.OrderDetailVOBean> listOrderListDetail;
    private OrderConfirmPortionListAdapter orderConfirmPortionListAdapter;
    private OrderConfirmPersonListAdapter orderConfirmPersonListAdapter;


    /**
     * Only MODE_PERS is ever compared. Any other value, including MODE_NUMS, null or a missing
     * key, selects the portion adapter.
     */
    public static final String MODE_NUMS = "nums";
    public static final String MODE_PERS = "pers";


    @Override
    protected int contentResId() {
        return R.layout.activity_order_datail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBarPadding(clTitle);
        // Without a bundle, mode and id stay null and status stays 0. If the bundle lacks
        // "status", getInt also gives 0.
        if (mBundleExtra != null) {
            mode = mBundleExtra.getString("mode");
            id = mBundleExtra.getString("id");
            status = mBundleExtra.getInt("status");

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is off; the list is only reloaded whole, by pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        listOrderListDetail = new ArrayList<>();
        if (MODE_PERS.equals(mode)) {
            orderConfirmPersonListAdapter = new OrderConfirmPersonListAdapter(this, listOrderListDetail);
            recyclerView.setAdapter(orderConfirmPersonListAdapter);
            orderConfirmPersonListAdapter.notifyDataSetChanged();
        } else {
            orderConfirmPortionListAdapter = new OrderConfirmPortionListAdapter(this, listOrderListDetail);
            recyclerView.setAdapter(orderConfirmPortionListAdapter);
            orderConfirmPortionListAdapter.notifyDataSetChanged();
        }
        initViwByStatus(status);

    }

    /**
     * Statuses 1, 2 and 3 set the title label and hide both the modify button and the confirm bar.
     * Any other status, such as 0, keeps the controls as the layout defines them.
     */
    private void initViwByStatus(int status) {
        if (status == 1) {
            tvBackLab.setText("备餐中");
            tvModify.setVisibility(View.GONE);
            clConfirmView.setVisibility(View.GONE);
        } else if (status == 2) {
            tvBackLab.setText("派送中");
            tvModify.setVisibility(View.GONE);
            clConfirmView.setVisibility(View.GONE);
        } else if (status == 3) {
            tvBackLab.setText("已完成");
            tvModify.setVisibility(View.GONE);
            clConfirmView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh fetches the same order again, and getOrderListDetailSuccess calls
        // finishRefresh to stop the spinner.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // initView creates only one adapter, by mode, so only one of these two blocks registers a
        // listener.
        if (orderConfirmPersonListAdapter != null) {
            orderConfirmPersonListAdapter.setOnItemOptClick(new OrderConfirmPersonListAdapter.OnItemOptClick() {
                @Override
                public void onAddToItem(int position, OrderListDetailBean.OrderDetailVOBean bean) {
                    //添加
                    OrderListDetailBean.OrderDetailVOBean orderDetailVOBean = new OrderListDetailBean.OrderDetailVOBean();
                    // Inserts an added line directly below the tapped line of the full list, e.g.
                    // tapping the line at 2 puts it at 3, also while a search filter shows. It has
                    // count 1, status -1, an empty employee id and the addTo flag, and it copies
                    // the dish and price of the tapped line.
                    orderDetailVOBean.setEmployeeName("追加");
                    orderDetailVOBean.setAddTo(true);
                    orderDetailVOBean.setSpuName(bean.getSpuName());
                    orderDetailVOBean.setCount(1);
                    orderDetailVOBean.setEmployeeId("");
                    orderDetailVOBean.setSpuId(bean.getSpuId());
                    orderDetailVOBean.setStandardPrice(bean.getStandardPrice());
                    orderDetailVOBean.setStatus(-1);
                    listOrderListDetail.add(listOrderListDetail.indexOf(bean) + 1, orderDetailVOBean);
                    if (orderConfirmPersonListAdapter != null) {
                        orderConfirmPersonListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onUnsubscribe(int position, OrderListDetailBean.OrderDetailVOBean bean) {
                    // An added line (addTo) is removed outright. A loaded line stays in the list
                    // and toggles its status instead: status 0 becomes -1, a second tap makes it
                    // -2, and a third makes it -1 again. saveModify then sends the new status.
                    if (bean == null) {
                        return;
                    }
                    if (bean.isAddTo()) {
                        listOrderListDetail.remove(bean);
                    } else {
                        if (bean.getStatus() == -1) {
                            bean.setStatus(-2);
                        } else {
                            bean.setStatus(-1);
                        }

                    }
                    if (orderConfirmPersonListAdapter != null) {
                        orderConfirmPersonListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (orderConfirmPortionListAdapter != null) {
            orderConfirmPortionListAdapter.setOnItemOptClick(new OrderConfirmPortionListAdapter.OnItemOptClick() {
                @Override
                public void onAddNum(int position, OrderListDetailBean.OrderDetailVOBean bean) {
                    // The count has no upper limit here.
                    bean.setCount(bean.getCount() + 1);
                    if (orderConfirmPortionListAdapter != null) {
                        orderConfirmPortionListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onLessNum(int position, OrderListDetailBean.OrderDetailVOBean bean) {
                    // The count stops at 0: a tap at 1 gives 0, and a tap at 0 changes nothing but
                    // still redraws.
                    if (bean.getCount() > 0) {
                        bean.setCount(bean.getCount() - 1);
                    }
                    if (orderConfirmPortionListAdapter != null) {
                        orderConfirmPortionListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {
        showLoading();
        mPresenter.getOrderListDetail(id);
    }

    @Override
    protected View loadingStatusView() {
        return mSmartRefreshLayout;
    }

    @Override
    protected OrderConfirmListPresenter createPresenter() {
        return new OrderConfirmListPresenter();
    }

    @OnClick({R.id.tvModify, R.id.tvConfirm, R.id.tvBackLab, R.id.tvSaveModify, R.id.tvModifyCancel,R.id.ivSearch,R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvModify:
                //进入修改模式
                changeEditMode(true);
                break;
            case R.id.tvModifyCancel:
                //取消修改模式
                changeEditMode(false);

                break;
            case R.id.tvConfirm:
                //提交订单
                if (listOrderListDetail.size() == 0) {
                    // With no lines there is nothing to confirm, so no dialog appears.
                    return;
                }
                // Confirming takes a second tap in ConfirmOrderDialog. Only then does the
                // presenter change the order status by id, and changeOrderStatusSuccess closes
                // this screen.
                ConfirmOrderDialog confirmOrderDialog = new ConfirmOrderDialog(this);
                confirmOrderDialog.setOnConfirmClick(new ConfirmOrderDialog.OnConfirmClick() {
                    @Override
                    public void onConfirmClick() {
                        showDialog();
                        mPresenter.changeOrderStatus(id);
                    }
                });
                confirmOrderDialog.show();

                break;
            //返回
            case R.id.tvBackLab:
                finish();
                break;
            case R.id.tvSaveModify:
                //保存修改后的值
                showDialog();
                // The full list goes out, never a search result. It includes added lines and lines
                // whose status was set to -1 or -2.
                mPresenter.saveModify(id, listOrderListDetail);
                break;
                //搜索
            case R.id.ivSearch:
                // The search icon toggles the bar. Closing it gives the full list back to
                // whichever adapter exists, which drops any filter.
                if(clSearchView.getVisibility() == View.GONE){
                    clSearchView.setVisibility(View.VISIBLE);
                }else{
                    clSearchView.setVisibility(View.GONE);
                    //显示全部
                    if (orderConfirmPortionListAdapter != null) {
                        orderConfirmPortionListAdapter.setListOrderListDetail(listOrderListDetail);
                        orderConfirmPortionListAdapter.notifyDataSetChanged();
                    }
                    if(orderConfirmPersonListAdapter != null){
                        orderConfirmPersonListAdapter.setListOrderListDetail(listOrderListDetail);
                        orderConfirmPersonListAdapter.notifyDataSetChanged();
                    }
                }
                break;
                //搜索
            case R.id.tvSearch:
                String s = editSearch.getText().toString();
                // Empty text does nothing, so the adapter keeps the list it showed before.
                if(!TextUtils.isEmpty(s)){
                    List<OrderListDetailBean.OrderDetailVOBean> searchResult = getSearchResult(s);
                    if (orderConfirmPortionListAdapter != null) {
                        orderConfirmPortionListAdapter.setListOrderListDetail(searchResult);
                        orderConfirmPortionListAdapter.notifyDataSetChanged();
                    }
                    if(orderConfirmPersonListAdapter != null){
                        orderConfirmPersonListAdapter.setListOrderListDetail(searchResult);
                        orderConfirmPersonListAdapter.notifyDataSetChanged();
                    }
                    hideSoftInput();
                }
                break;
            default:
                break;
        }
    }






    private void changeEditMode(boolean editMode) {
        // Both ways the adapter gets the full list back, so a search filter ends with the search bar.
        if (orderConfirmPortionListAdapter != null) {
            orderConfirmPortionListAdapter.setListOrderListDetail(listOrderListDetail);
            orderConfirmPortionListAdapter.setEdit(editMode);
        }
        if (orderConfirmPersonListAdapter != null) {
            orderConfirmPersonListAdapter.setListOrderListDetail(listOrderListDetail);
            orderConfirmPersonListAdapter.setEdit(editMode);
        }
        // Edit mode swaps the confirm bar for the modify bar and shows the search icon. Leaving it
        // also hides the search bar, which matches the full list restored above.
        if (editMode) {
            tvBackLab.setText("订餐修改");
            tvModify.setVisibility(View.GONE);
            ivSearch.setVisibility(View.VISIBLE);
            clConfirmView.setVisibility(View.GONE);
            clModify.setVisibility(View.VISIBLE);
        } else {
            tvBackLab.setText("订餐确认");
            tvModify.setVisibility(View.VISIBLE);
            clSearchView.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            clConfirmView.setVisibility(View.VISIBLE);
            clModify.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderListDetailSuccess(OrderListDetailBean bean) {
        closeDialog();
        // A null bean or an empty detail list shows the empty state but does not clear
        // listOrderListDetail, so lines from an earlier load stay in it.
        if (bean != null && bean.getOrderDetailVO() != null && bean.getOrderDetailVO().size() > 0) {
            showContent();
            // The list is refilled in place, so the field keeps pointing at the same list object
            // that initView passed to the adapter.
            listOrderListDetail.clear();
            listOrderListDetail.addAll(bean.getOrderDetailVO());
            if (MODE_PERS.equals(mode)) {
                orderConfirmPersonListAdapter.notifyDataSetChanged();
            } else {
                orderConfirmPortionListAdapter.notifyDataSetChanged();
            }
        } else {
            showEmptyData();
        }

        // The header is filled whenever a bean arrives, even with no lines; for example, a count
        // of 3 shows as "3份".
        if (bean != null) {
            //处理订单信息
            OrderListDetailBean.OrderVOBean orderVO = bean.getOrderVO();
            //处理时间
            tvTime.setText(orderVO.getDate());
            tvLabOrder.setText(orderVO.getWeek() + "[" + orderVO.getType() + "]");
            tvTotalNum.setText(orderVO.getCount() + "份");
        }

        // Stops the pull-to-refresh spinner on every reply, whether empty or not.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void changeOrderStatusSuccess() {
        // closeDialog ends the progress dialog started by showDialog in the confirm callback.
        closeDialog();
        showMsg("订单确认成功");
        finish();
    }

    @Override
    public void saveModifySuccess() {
        closeDialog();
        showMsg("订单修改成功");
        //修改完毕
        changeEditMode(false);
        loadData();
    }

    /*
    搜索
     */
    private  List<OrderListDetailBean.OrderDetailVOBean> getSearchResult(String  name){
        // Matches by case-sensitive substring on employee name or dish name; for example, "rice"
        // matches "fried rice" but not "Rice". The result holds the same bean objects as
        // listOrderListDetail, so count or status changes made while a filter shows also change
        // the full list.
        if(TextUtils.isEmpty(name)){
            return  new ArrayList<>();
        }
        //过滤
        List<OrderListDetailBean.OrderDetailVOBean> orderListSearchResult = new ArrayList<>();
        if(listOrderListDetail != null && listOrderListDetail.size() > 0){
            for (OrderListDetailBean.OrderDetailVOBean searchResult : listOrderListDetail) {
                if(searchResult.getEmployeeName().contains(name) || searchResult.getSpuName().contains(name)){
                    orderListSearchResult.add(searchResult);
                }
            }
        }
        return orderListSearchResult;
    }



}
