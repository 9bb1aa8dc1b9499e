/*
 * Lets the user pick one meal for an order line. loadData fetches the meal classes, and
 * showChooseList fills the class column and shows the first class's meals. Tapping a class, or
 * pulling the meal list past either end, switches the class, and the price button opens a popup
 * that filters the meals by price group. Tapping a meal records its id, and the choose button
 * sends that id with the order id. On success the activity posts an RxChoose event, which
 * OrderFragment turns into a list reload, and then closes.
 */
package com.ixmenix.orderfood.module.order.choose;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.ChooseClassBean;
import com.ixmenix.orderfood.bean.ChooseDetailBean;
import com.ixmenix.orderfood.bean.ChoosePreiceBean;
import com.ixmenix.orderfood.bean.RxChoose;
import com.ixmenix.orderfood.module.adapter.ChooseClassAdapter;
import com.ixmenix.orderfood.module.adapter.ChooseDetailAdapter;
import com.ixmenix.orderfood.support.ChooseAttachPopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选餐
 */
public class ChooseMealActivity extends BaseMvpActivity<ChoosePresenter> implements ChooseContract.IView {

    @BindView(R.id.tv_back)
    AppCompatTextView tvBack;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_class)
    AppCompatTextView tvClass;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_choose)
    AppCompatTextView tvChoose;
    @BindView(R.id.choose)
    AppCompatTextView tvChooseInit;
    @BindView(R.id.tv_choose_name)
    AppCompatTextView tvChooseName;
    @BindView(R.id.sm_detail)
    SmartRefreshLayout smDetail;
    private ChooseClassAdapter chooseClassAdapter;
    private ChooseDetailAdapter chooseDetailAdapter;
    /**
     * Index into choosePreiceBeans of the option shown as selected in the popup; 0 is the
     * all-meals entry that setChoosePriceData puts first.
     */
    private int selPricePos;
    /**
     * Price options for the current class; this stays null until a class with meals has loaded,
     * and the price button does nothing while it is null.
     */
    private List<ChoosePreiceBean> choosePreiceBeans;
    /**
     * Id of the chosen meal, sent as spuId; it is prefilled from the intent when the order already
     * has a meal.
     */
    private String selDetailId;
    private String selDetailName;
    /**
     * Sent as the orderDetailId parameter of the choice request.
     */
    private String orderId;
    /**
     * Passed on to the meal adapter; it is 0 when the intent lacks the extra.
     */
    private double standardPrice;

    @Override
    protected int contentResId() {
        return R.layout.activity_choose_meal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The meal name is read only when a non-empty meal id came with it, so an existing
            // choice needs the id to be shown.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mealId"))) {
                selDetailId = getIntent().getStringExtra("mealId");
                selDetailName = getIntent().getStringExtra("mealName");
            }
            orderId = getIntent().getStringExtra("orderId");
            standardPrice = getIntent().getDoubleExtra("standardPrice", 0);
        }
        setStatusBarMargin(tvBack);
        smDetail.setEnableLoadMore(true); //是否启用上拉加载功能
        smDetail.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        smDetail.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smDetail.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        chooseDetailAdapter = new ChooseDetailAdapter(this);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(chooseDetailAdapter);
        /**已有菜单**/
        if (!TextUtils.isEmpty(selDetailId)) {
            // Marks the existing meal in the adapter and shows the chosen state before any list
            // has loaded.
            chooseDetailAdapter.setCheckId(selDetailId);
            tvChooseInit.setText("已选餐");
            tvChooseName.setText(selDetailName);
            tvChoose.setBackgroundColor(ContextCompat.getColor(this, R.color.color_main));
        }
        chooseClassAdapter = new ChooseClassAdapter(this);
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        rvClass.setAdapter(chooseClassAdapter);
    }

    @Override
    protected void initEvent() {
        smDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pulling up past the end of the meal list stops the animation after 100 ms and
                // moves the class selection to the next class instead of loading another page.
                smDetail.finishLoadMore(100);
                chooseClassAdapter.setNextSelPos();
                selPricePos = 0;
            }
        });
        smDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling down past the top stops the animation after 100 ms and moves the class
                // selection to the previous class.
                smDetail.finishRefresh(100);
                chooseClassAdapter.setLastSelPos();
            }
        });
        chooseClassAdapter.setChooseClassClick(new ChooseClassAdapter.ChooseClassClick() {
            @Override
            public void itemClick(ChooseClassBean chooseClassBean, String className) {
                // Replaces the meal list with the class's meals, scrolls to the top, resets the
                // price filter to its first entry and rebuilds the options from the class's price
                // groups.
                tvClass.setText(className);
                chooseDetailAdapter.setDataList(chooseClassBean.getSpus());
                rvDetail.smoothScrollToPosition(0);
                selPricePos = 0;
                tvPrice.setText("全部套餐");
                choosePreiceBeans = setChoosePriceData(chooseClassBean.getChildrens(), chooseClassBean.getSpus());
                //价格重置
            }
        });
        chooseDetailAdapter.setItemCheckListener(new ChooseDetailAdapter.ItemCheckListener() {
            @Override
            public void chekedItem(ChooseDetailBean chooseDetailBean, int pos) {
                // The chosen id and labels change before the pos check, so a pos of -1 still
                // counts as a choice but skips the redraw.
                selDetailId = chooseDetailBean.getId();
                tvChooseInit.setText("已选餐");
                tvChooseName.setText(chooseDetailBean.getName());
                tvChoose.setBackgroundColor(ContextCompat.getColor(ChooseMealActivity.this, R.color.color_main));
                if (pos == -1) {
                    return;
                }
                // RecyclerView throws if its adapter is notified during a layout pass, so during a
                // layout the refresh is posted to run after it.
                if (rvDetail.isComputingLayout()) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("luchengs", "子线程");
                            chooseDetailAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    Log.d("luchengs", "主线程");
                    chooseDetailAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        mPresenter.getChooseList(map);
    }

    @Override
    protected ChoosePresenter createPresenter() {
        return new ChoosePresenter(this);
    }

    @Override
    protected View loadingStatusView() {
        return null;
    }

    @OnClick({R.id.tv_back, R.id.tv_choose, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_choose://选菜
                // A meal must be chosen first, either here or through the intent's mealId.
                if (TextUtils.isEmpty(selDetailId)) {
                    ToastUtils.showToast("请选择");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // orderId goes in as orderDetailId and the chosen meal as spuId; success ends in
                // showChooseResult.
                map.put("orderDetailId", orderId);
                map.put("spuId", selDetailId);
                mPresenter.choose(map);
                break;
            case R.id.tv_price://价格
                // There are no options until a class with meals has loaded.
                if (choosePreiceBeans == null) {
                    return;
                }
                ChooseAttachPopView chooseAttachPopView = new ChooseAttachPopView(this, choosePreiceBeans);
                chooseAttachPopView.setSelPosition(selPricePos);
                chooseAttachPopView.setPopItemClick(new ChooseAttachPopView.PopItemClick() {
                    @Override
                    public void itemClick(int pos, ChoosePreiceBean bean, String name) {
                        // The position and label change even when the group has no meals; in that
                        // case the list keeps what it showed before.
                        selPricePos = pos;
                        tvPrice.setText(name);
                        if (bean.getSpus() == null || bean.getSpus().isEmpty()) {
                            return;
                        }
                        chooseDetailAdapter.setDataList(bean.getSpus());
                        rvDetail.smoothScrollToPosition(0);
                    }
                });
                // The popup is anchored to the price button and has no dimmed background.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .atView(tvPrice)
                        .asCustom(chooseAttachPopView)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showChooseList(List<ChooseClassBean> data) {
        // A null or empty result leaves the screen as it was.
        if (data == null || data.isEmpty()) {
            return;
        }
        chooseClassAdapter.setDataList(data);
        // The first class is shown by default; the standard price and the price options are set
        // only when that class has meals.
        tvClass.setText(data.get(0).getName());
        if (data.get(0).getSpus() == null || data.get(0).getSpus().isEmpty()) {
            return;
        }
        chooseDetailAdapter.setDataList(data.get(0).getSpus());
        chooseDetailAdapter.setStandardPrice(standardPrice);
        choosePreiceBeans = setChoosePriceData(data.get(0).getChildrens(), data.get(0).getSpus());
    }

    @Override
    public void showChooseResult() {
        ToastUtils.showToast("选餐成功");
        // OrderFragment's bus subscription reloads the order list when this event arrives.
        RxBus.getDefault().post(new RxChoose());
        finish();
    }

    /**
     * Returns a new list of a "全部套餐" entry holding all meals followed by the given price groups;
     * e.g. two price groups give three entries, the new one first. The class's own list is left
     * as it is, so selecting the class again does not add the entry twice.
     */
    private List<ChoosePreiceBean> setChoosePriceData(List<ChoosePreiceBean> list, List<ChooseDetailBean> spus) {
        ChoosePreiceBean choosePreiceBean = new ChoosePreiceBean();
        choosePreiceBean.setName("全部套餐");
        choosePreiceBean.setCanSel(true);
        choosePreiceBean.setSpus(spus);
        List<ChoosePreiceBean> prices = list == null ? new ArrayList<>() : new ArrayList<>(list);
        prices.add(0, choosePreiceBean);
        return prices;
    }


}
