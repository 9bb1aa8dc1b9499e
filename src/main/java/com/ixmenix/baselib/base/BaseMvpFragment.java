/*
 * Fragment counterpart of the base activity. It builds and binds the view, then attaches a
 * presenter and an optional loading-state wrapper in onCreateView. Once the view exists it runs
 * initView, initData, initEvent and loadData. Loading, empty and error states use the fragment's
 * own wrapper. Dialogs, toasts, login expiry and keyboard hiding go to the hosting activity.
 */
package com.ixmenix.baselib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.billy.android.loading.Gloading;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpFragment<P extends BaseMvpPresenter> extends BaseFragment implements BaseMvpView {
    protected P mPresenter;
    private Unbinder unbinder;
    private Gloading.Holder holder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(contentResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made for every view, matching the detach in onDestroyView.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        View statusView = loadingStatusView();
        if (statusView != null) {
            holder = Gloading.getDefault().wrap(statusView).withRetry(() -> {
                showLoading();
                loadData();
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returned, so bound views and mPresenter are ready.
        initView(savedInstanceState);
        initData();
        initEvent();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Tied to the view, not the fragment, because the view can be destroyed and rebuilt while
        // the fragment lives on.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int contentResId();

    public void initView(Bundle savedInstanceState) {
    }

    protected abstract void initData();

    protected abstract void initEvent();

    public abstract void loadData();

    protected abstract P createPresenter();

    /**
     * 需要显示加载、空数据、错误状态的控件（不能是布局的根控件），不需要时返回 null
     */
    protected abstract View loadingStatusView();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    /**
     * 对话框、提示等交给所在的页面
     */
    private BaseMvpView host() {
        // The hosting activity must implement BaseMvpView or this cast throws; getActivity() is
        // null while detached.
        return (BaseMvpView) getActivity();
    }

    @Override
    public void showLoading() {
        if (holder != null) holder.showLoading();
    }

    @Override
    public void showContent() {
        if (holder != null) holder.showLoadSuccess();
    }

    @Override
    public void showEmptyData() {
        if (holder != null) holder.showEmpty();
    }

    @Override
    public void showError() {
        closeDialog();
        if (holder != null) holder.showLoadFailed();
    }

    @Override
    public void showNetWorkError() {
        showError();
    }

    @Override
    public void onDataError(boolean isNoNetwork) {
        showError();
    }

    @Override
    public void restart() {
        host().restart();
    }

    @Override
    public void showMsg(String msg) {
        host().showMsg(msg);
    }

    @Override
    public void showDialog() {
        host().showDialog();
    }

    @Override
    public void closeDialog() {
        // Guarded so a call while detached does nothing.
        if (getActivity() != null) host().closeDialog();
    }

    @Override
    public void hideSoftInput() {
        host().hideSoftInput();
    }
}
