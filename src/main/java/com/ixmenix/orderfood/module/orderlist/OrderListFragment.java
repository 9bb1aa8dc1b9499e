/*
 * Shows four OrderListStatusFragment pages, for status indexes 0 to 3, in a ViewPager linked to a
 * TabLayout that takes its titles from the order_status string array. initView builds the pages
 * and the adapter. initEvent tracks the selected page in currentPage, and onTabSelectCallBack uses
 * that index to refresh the page on screen. There is no presenter, no loading view and no data
 * loading of its own.
 */
package com.ixmenix.orderfood.module.orderlist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixmenix.baselib.adapter.FragmentAdapter;
import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.view.BaseTopView;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.module.orderlist.status.OrderListStatusFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMvpFragment {
    @BindView(R.id.baseTopView)
    BaseTopView baseTopView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Index into listOrderStatus of the page on screen; it starts at 0, the first page, and
     * changes only in onPageSelected.
     */
    private int currentPage;

    private List<Fragment> listOrderStatus;

    @Override
    protected int contentResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initData() {


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Page i is OrderListStatusFragment.getInstance(i) for i from 0 to 3, and the order_status
        // titles are passed alongside in the same order.
        listOrderStatus = new ArrayList<>();
        listOrderStatus.add(OrderListStatusFragment.getInstance(0));
        listOrderStatus.add(OrderListStatusFragment.getInstance(1));
        listOrderStatus.add(OrderListStatusFragment.getInstance(2));
        listOrderStatus.add(OrderListStatusFragment.getInstance(3));
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(),
                listOrderStatus, getResources().getStringArray(R.array.order_status));
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps all other pages alive while the user swipes,
        // so each page keeps its state when it is left.
        viewPager.setOffscreenPageLimit(listOrderStatus.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected View loadingStatusView() {
        return null;
    }

    @Override
    protected void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

    }

    @Override
    protected BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void loadData() { }

    @Override
    public void onTabSelectCallBack() {
        super.onTabSelectCallBack();
        // isAdded skips the refresh when the fragment is not attached. The cast holds because
        // every entry added in initView is an OrderListStatusFragment.
        if (isAdded()) {
            //刷新当前页
            ((OrderListStatusFragment) listOrderStatus.get(currentPage)).refreshData();
        }
    }
}
