/*
 * Base activity that sets up the layout, view binding, presenter and an optional loading-state
 * wrapper in a fixed onCreate order, then calls initView, initEvent and loadData. It implements
 * BaseMvpView, so presenters drive its loading, error, dialog and toast feedback. It is registered
 * in StackManager from onCreate to onDestroy. Content draws behind a transparent status bar, and
 * an edge swipe can close the page.
 */
package com.ixmenix.baselib.base;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.billy.android.loading.Gloading;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.baselib.utils.DensityUtil;
import com.ixmenix.baselib.utils.StackManager;
import com.ixmenix.baselib.utils.TextTools;
import com.ixmenix.baselib.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpActivity<P extends BaseMvpPresenter> extends AppCompatActivity implements BaseMvpView {
    protected P mPresenter;
    /**
     * 页面传入的参数
     */
    protected Bundle mBundleExtra;
    /**
     * 状态栏样式：0 浅色背景深色图标，其它为深色背景浅色图标；在 super.onCreate 之前设置
     */
    protected int statusBar;
    private Unbinder unbinder;
    private Gloading.Holder holder;
    private Dialog loadingDialog;
    private boolean swipeBackEnable = true;
    /**
     * X of the ACTION_DOWN that began an edge swipe, or -1 when no swipe is tracked.
     */
    private float swipeStartX = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Content now draws under the status bar, so top views overlap it unless
        // setStatusBarMargin or setStatusBarPadding is applied.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (statusBar == 0 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        setContentView(contentResId());
        // Binding needs the content view, so it must follow setContentView.
        unbinder = ButterKnife.bind(this);
        StackManager.pushActivity(this);
        mBundleExtra = getIntent().getExtras();
        // Attached before initView, so subclass hooks can already use mPresenter.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        View statusView = loadingStatusView();
        if (statusView != null) {
            // The wrapper exists before loadData runs, so early showLoading calls reach it. Retry
            // shows loading again and repeats loadData.
            holder = Gloading.getDefault().wrap(statusView).withRetry(() -> {
                showLoading();
                loadData();
            });
        }
        initView(savedInstanceState);
        initEvent();
        loadData();
    }

    protected abstract int contentResId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected abstract void loadData();

    protected abstract P createPresenter();

    /**
     * 需要显示加载、空数据、错误状态的控件，不需要时返回 null
     */
    protected abstract View loadingStatusView();

    @Override
    protected void onDestroy() {
        // Dismissing while the window still exists avoids leaking the dialog window.
        closeDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // unbinder is set only in onCreate, so this assumes onCreate completed.
        unbinder.unbind();
        StackManager.popActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void setStatusBarMargin(View view) {
        setStatusBarMargin(view, 0);
    }

    /**
     * 顶部外边距加上状态栏高度和 extraDp
     */
    public void setStatusBarMargin(View view, int extraDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds to the current margin, so each call stacks. For example, a 63px status bar plus
        // 10dp at density 3 (30px) raises topMargin by 93px. The layout params must be
        // MarginLayoutParams.
        params.topMargin += getStatusBarHeight() + DensityUtil.dip2px(this, extraDp);
        view.setLayoutParams(params);
    }

    public void setStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(), view.getPaddingRight(), view.getPaddingBottom());
    }

    private int getStatusBarHeight() {
        // Looks up the platform status_bar_height dimension by name; 0 if it is missing.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 从屏幕左边缘向右滑动关闭页面
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A swipe is tracked only when the touch starts within 24dp of the left edge, e.g.
                // x < 72px at density 3. Any other down clears the tracking.
                swipeStartX = ev.getX() < DensityUtil.dip2px(this, 24) ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && ev.getX() - swipeStartX > getWindow().getDecorView().getWidth() / 3f) {
                // Reached on lift after moving right more than a third of the window width, e.g.
                // over 360px on a 1080px window. Returning true keeps children from getting the up
                // event.
                swipeStartX = -1;
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showLoading() {
        // Each state method does nothing when loadingStatusView returned null.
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
        // Errors also dismiss the blocking dialog so it does not cover the error view.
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

    /**
     * 登录失效：清除登录信息并提示重新登录
     */
    @Override
    public void restart() {
        closeDialog();
        // Clears stored login through UserManager; this method itself opens no login page.
        UserManager.getInstance().onlyLogOut();
        ToastUtils.showToast("登录已失效，请重新登录");
    }

    @Override
    public void showMsg(String msg) {
        // Empty messages are dropped instead of showing a blank toast.
        if (!TextTools.checkIsEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void showDialog() {
        // One spinner dialog is built lazily and reused; outside taps don't close it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Skipped while finishing, and when already visible, so repeated calls don't stack.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideSoftInput() {
        // Hides the keyboard through the focused view's window token; with no focus, nothing
        // happens.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
