/*
 * Binds a SmartRefreshLayout, a RecyclerView and a BaseListAdapter into a paged list controller. A
 * pull-down gesture resets pageIndex to 1 and sets isRefresh, and a pull-up gesture adds 1 to
 * pageIndex and sets isLoadMore. Both then call the listener's pullAndPush, which should fetch
 * page pageIndex and hand the rows to setViewList. setViewList ends whichever indicator is
 * running, clears the list on a refresh, appends the rows and notifies the adapter. Item clicks
 * and long clicks on the adapter are forwarded to the same listener.
 */
package com.ixmenix.baselib.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmenix.baselib.adapter.BaseListAdapter;
import com.ixmenix.baselib.helper.RefreshHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RefreshView<T> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Starts at 1. A refresh resets it to 1 and each load-more adds 1, so after a refresh and two
     * load-mores it is 3. It is public so the listener can read which page to request.
     */
    public int pageIndex = 1;
    /**
     * At most one of this flag and isRefresh is true, because onRefresh and onLoadMore both return
     * early while either is set; resetRefreshViewState clears them.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;
    private BaseListAdapter<T> adapter;
    private List<T> objectList;
    private OnHelperLoadListener<T> mOnHelperLoadListener;
    private SmartRefreshLayout mSmartRefreshLayout;
    public RecyclerView mRecyclerView;


    private RefreshView(Builder<T> builder) {
        objectList = builder.objectList;
        adapter = builder.adapter;
        mOnHelperLoadListener = builder.mOnHelperLoadListener;
        mSmartRefreshLayout = builder.mSmartRefreshLayout;
        mRecyclerView = builder.mRecyclerView;

        // The builder must supply the adapter and RecyclerView too, because the constructor calls
        // methods on both without null checks.
        if (mSmartRefreshLayout == null) throw new IllegalArgumentException("SmartRefreshLayout 不能为空");
        // With no listener, gestures are never routed here, so pageIndex and the two flags never
        // change through the layout.
        if (mOnHelperLoadListener != null) {
            mSmartRefreshLayout.setOnRefreshListener(this);
            mSmartRefreshLayout.setOnLoadMoreListener(this);
        }

        // From here on objectList is never null, so clear and addAll below need no null checks.
        if (objectList == null) objectList = new ArrayList<>();
        RefreshHelper.setSmartRefreshSet(mSmartRefreshLayout);

        // The listener is checked at click time, so a click with no listener does nothing.
        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener<T>() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position, T t) {
                if (mOnHelperLoadListener != null) {
                    mOnHelperLoadListener.onItemClick(adapter, view, position, t);
                }
            }
        });
        adapter.setItemLongClickListener(new BaseListAdapter.ItemLongClickListener<T>() {
            @Override
            public void onItemLongClick(BaseListAdapter adapter, View view, int position, T t) {
                if (mOnHelperLoadListener != null) {
                    mOnHelperLoadListener.onItemLongClick(adapter, view, position, t);
                }
            }
        });


        // If the builder got no layout manager, null is passed here.
        mRecyclerView.setLayoutManager(builder.mLayoutManager);

        mRecyclerView.setAdapter(adapter);
    }
    /**
     * 滑动监听
     *
     * @param recyclerViewOnScrollListener 监听滑动事件
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener recyclerViewOnScrollListener) {
        // A null listener, or a missing RecyclerView, is silently ignored.
        if (mRecyclerView != null && recyclerViewOnScrollListener != null) {
            mRecyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        }
    }
    public boolean isLoadMore() {
        return isLoadMore;
    }
    public boolean isRefresh() {
        return isRefresh;
    }
    /**
     * 初始化 pageIndex 并清空列表
     */
    public void initPageIndex() {
        // Returns to the first page and empties the list, notifying the adapter so the rows
        // disappear at once.
        pageIndex = 1;
        objectList.clear();
        adapter.notifyDataSetChanged();

    }
    /**
     * 重置  下拉刷新
     */
    public void resetRefreshViewState() {
        resetRefreshViewState(false);
    }
    /**
     * Only one branch runs, and load-more wins if both flags were somehow set. isAll clears the
     * list only when a refresh is ending, so refreshed data replaces the old rows while
     * loaded-more data is appended.
     */
    public void resetRefreshViewState(boolean isAll) {
        //关闭加载刷新
        if (isLoadMore) {
            mSmartRefreshLayout.finishLoadMore();
            isLoadMore = false;
        } else if (isRefresh) {
            if (isAll) objectList.clear();
            mSmartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
    }
    /**
     * 是否有数据
     *
     * @return boolean
     */
    public boolean listIsEmpty() {
        return objectList == null || objectList.size() <= 0;
    }
    /**
     * 获的列表集合
     *
     * @return list list
     */
    public List<T> getViewList() {
        return objectList == null ? new ArrayList<>() : objectList;
    }
    /**
     * 填充控件
     *
     * @param list list
     */
    public void setViewList(List<T> list) {
        // Clears the no-more-data footer state on every delivery, so a caller marking the last
        // page must call setNoMoreData(true) after this method.
        setNoMoreData(false);
        resetRefreshViewState(true);
        // A null list empties the view even during a load-more, dropping pages already shown.
        if (list == null) {
            objectList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // During a refresh the list was just cleared, so it holds only the new page. During a
        // load-more, 20 rows plus 20 new gives 40.
        objectList.addAll(list);
        adapter.notifyDataSetChanged();
    }
    //刷新  下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ignores a new gesture while a request is still running, so pageIndex moves at most once
        // per request.
        if (isRefresh || isLoadMore) return;
        isRefresh = true;
        // Reset before the callback, so pullAndPush sees page 1.
        pageIndex = 1;
        if (mOnHelperLoadListener != null) {
            mOnHelperLoadListener.pullAndPush();
        }
    }
    //加载更多  上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isRefresh || isLoadMore) return;
        // Incremented before the callback, for example from 2 to 3, so pullAndPush requests the
        // next page.
        pageIndex += 1;
        isLoadMore = true;
        if (mOnHelperLoadListener != null) {
            mOnHelperLoadListener.pullAndPush();
        }
    }
    /**
     * 设置下拉刷新 是否开启
     *
     * @param enabled 是否开启下拉刷新
     */
    public void setEnableRefresh(boolean enabled) {
        mSmartRefreshLayout.setEnableRefresh(enabled);
    }
    /**
     * 设置 Footer 完成时 是否 [没有更多数据]
     */
    public void setNoMoreData(boolean noMoreData) {
        mSmartRefreshLayout.setNoMoreData(noMoreData);
    }
    public  void setEnableLoadMore(boolean enableLoadMore){
        mSmartRefreshLayout.setEnableLoadMore(enableLoadMore);
    }
    /**
     * Collects the parts; build hands them to the private constructor, which checks that a refresh
     * layout was given.
     */
    public static class Builder<T> {
        private List<T> objectList;
        private BaseListAdapter<T> adapter;
        private SmartRefreshLayout mSmartRefreshLayout;
        private OnHelperLoadListener mOnHelperLoadListener;
        private RecyclerView.LayoutManager mLayoutManager;
        private RecyclerView mRecyclerView;


        /**
         * set objectList
         *
         * @param objectList current list
         */
        public Builder setObjectList(List<T> objectList) {
            this.objectList = objectList;
            return this;
        }
        /**
         * 设置 SmartRefreshLayout
         */
        public Builder setRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
            this.mSmartRefreshLayout = smartRefreshLayout;
            return this;
        }
        /**
         * 设置 RecyclerView
         */
        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.mRecyclerView = recyclerView;
            return this;
        }
        /**
         * set BaseAdapter
         *
         */
        public Builder setBaseListAdapter(BaseListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }
        /**
         * set LayoutManager
         *
         * @param mLayoutManager LayoutManager
         */
        public Builder setLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
            this.mLayoutManager = mLayoutManager;
            return this;
        }
        /**
         * 监听事件
         *
         */
        public Builder setOnHelperLoadListener(OnHelperLoadListener onHelperLoadListener) {
            mOnHelperLoadListener = onHelperLoadListener;
            return this;
        }
        /**
         * build
         *
         * @return RefreshView
         */
        public RefreshView build() {
            return new RefreshView<>(this);
        }
    }
    /**
     * pullAndPush serves both gestures; an implementation tells them apart with isRefresh and
     * isLoadMore and reads pageIndex.
     */
    public interface OnHelperLoadListener<T> {
        void pullAndPush();
        void onItemClick(BaseListAdapter adapter, View view, int position, T model);
        void onItemLongClick(BaseListAdapter adapter, View view, int position, T model);
    }
}
