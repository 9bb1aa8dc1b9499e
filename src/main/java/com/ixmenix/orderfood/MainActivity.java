/*
 * Hosts the four bottom tabs (home, order, order list and mine) and checks for an app update at
 * start-up. Tab taps and RxHome bus events both go through resetImages. It requires login for
 * every tab except home, recolours the tab bar and calls switchFragment for the fragment whose
 * list position equals the tab index. The order-list tab is shown only to company admins and is
 * re-checked on each RxOrderList event. initView sends the version check through the presenter,
 * and showUpdateApp uses the reply and a cached prompt time to decide whether to start
 * UpdateAppUtils.
 */
package com.ixmenix.orderfood;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmenix.baselib.base.BaseFragment;
import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.baselib.utils.ComUtils;
import com.ixmenix.baselib.utils.DateUtil;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.RxbusObserver;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.baselib.utils.UpdateAppUtils;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.RxChoose;
import com.ixmenix.orderfood.bean.RxHome;
import com.ixmenix.orderfood.bean.RxOrderList;
import com.ixmenix.orderfood.bean.UpdateAppBean;
import com.ixmenix.orderfood.module.home.HomeFragment;
import com.ixmenix.orderfood.module.login.LoginActivity;
import com.ixmenix.orderfood.module.mine.MineContract;
import com.ixmenix.orderfood.module.mine.MineFragment;
import com.ixmenix.orderfood.module.mine.MinePresenter;
import com.ixmenix.orderfood.module.order.OrderFragment;
import com.ixmenix.orderfood.module.orderlist.OrderListFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseMvpActivity<MinePresenter> implements MineContract.IView {
    @BindView(R.id.ll_home)
    LinearLayoutCompat llHome;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_home)
    AppCompatImageView ivHome;
    @BindView(R.id.iv_order)
    AppCompatImageView ivOrder;
    @BindView(R.id.iv_lecture)
    AppCompatImageView ivLecture;
    @BindView(R.id.layout_frame)
    FrameLayout layoutFrame;
    @BindView(R.id.layout_bottom)
    LinearLayoutCompat layoutBottom;
    @BindView(R.id.tvLabHome)
    AppCompatTextView tvLabHome;
    @BindView(R.id.tvLabOrder)
    TextView tvLabOrder;
    @BindView(R.id.tvLabMine)
    TextView tvLabMine;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    @BindView(R.id.tvLabOrderList)
    TextView tvLabOrderList;
    @BindView(R.id.iv_order_list)
    AppCompatImageView ivOrderList;
    /**
     * The list position is the tab index used by resetImages: 0 home, 1 order, 2 order list, 3
     * mine.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int index = 0;
    private Fragment currentFragment;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long lastTime = 0;
    private int selectColor;
    private int initColor;
    /**
     * Holds the RxBus subscriptions made in obserable so that onDestroy can drop them together.
     */
    private CompositeDisposable disposable;
    /**
     * oldTime is the cached time of the last update prompt and nowTime is the launch time; their
     * difference holds back non-forced update prompts.
     */
    private long oldTime;
    private long nowTime;
    private int verionCode;
    private boolean isAutoUpdate;
    private static final long KEY_DELAY_TIME = 2000;

    @Override
    protected int contentResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        obserable();
        setSwipeBackEnable(false);
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new OrderListFragment());
        fragments.add(new MineFragment());
        selectColor = ContextCompat.getColor(MainActivity.this, R.color.color_main);
        initColor = ContextCompat.getColor(MainActivity.this, R.color.color_333333);
        ivHome.setSelected(true);
        tvLabHome.setTextColor(selectColor);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // index is still 0, so the home fragment is added directly, matching the home icon and
        // label selected just above.
        currentFragment = fragments.get(index);
        fragmentTransaction.add(R.id.layout_frame, currentFragment);
        fragmentTransaction.commit();
        setCompanyAdmin();
        nowTime = System.currentTimeMillis();
        oldTime = UserManager.getInstance().getCacheOldTime();
        isAutoUpdate = true;
        // The local version code is used both in the request below and in the comparison in
        // showUpdateApp.
        verionCode = ComUtils.versionCode();
        updateApp();
    }

    private void updateApp() {
        Map<String, Object> param = new HashMap<>();
        param.put("appType", "Android");
        // The server receives the local version code, and showUpdateApp is the view callback that
        // handles an update reply.
        param.put("appVersion", verionCode);
        mPresenter.updateApp(param);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEvent() {

    }

    private void switchFragment(Fragment fragment) {
        // Picking the current tab again does nothing. A fragment is added on its first showing and
        // afterwards only hidden and shown, so each keeps its state across tab switches.
        if (currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.layout_frame, fragment).show(fragment);
            } else {
                fragmentTransaction.hide(currentFragment).show(fragment);
            }
            currentFragment = fragment;
            ((BaseFragment) currentFragment).onTabSelectCallBack();
            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_order, R.id.ll_order_list, R.id.ll_mine})
    public void onViewClicked(View view) {
        // The case order differs from the tab order: ll_mine selects index 3, ll_order index 1 and
        // ll_order_list index 2.
        switch (view.getId()) {
            case R.id.ll_home:
                resetImages(0);
                break;
            case R.id.ll_mine:
                resetImages(3);
                break;
            case R.id.ll_order:
                resetImages(1);
                break;
            case R.id.ll_order_list:
                resetImages(2);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 18 ends handling before the request code is looked at.
        if (resultCode == 18) {
            return;
        }
        switch (requestCode) {
            // Coming back from the install-permission request retries the install through
            // UpdateAppUtils.
            case UpdateAppUtils.INSTALL_PERMISSION_CODE: {
                UpdateAppUtils.install(this);
                break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the collected subscriptions stops bus events from calling into this destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
        }
    }

    private void setCompanyAdmin() {
        // Company admins see the order-list tab; for everyone else it is removed from the bar with
        // GONE.
        if (UserManager.getInstance().getCompanyAdmin()) {
            llOrderList.setVisibility(View.VISIBLE);
        } else {
            llOrderList.setVisibility(View.GONE);
        }
    }

    /**
     * index must be 0 to 3 because fragments.get uses it. For example, index 2 with no logged-in
     * user starts LoginActivity with request code 101, and the current tab, colours and fragment
     * stay as they were.
     */
    public void resetImages(int index) {
        boolean login = UserManager.getInstance().isLogin();
        if (index != 0 && !login) {
            startActivity(LoginActivity.class, 101);
            return;
        }
        // All four icons and labels are reset before the chosen one is highlighted, so exactly one
        // tab appears selected.
        ivHome.setSelected(false);
        ivOrderList.setSelected(false);
        ivLecture.setSelected(false);
        ivOrder.setSelected(false);
        tvLabHome.setTextColor(initColor);
        tvLabOrder.setTextColor(initColor);
        tvLabOrderList.setTextColor(initColor);
        tvLabMine.setTextColor(initColor);
        this.index = index;
        switch (index) {
            case 0:
                ivHome.setSelected(true);
                tvLabHome.setTextColor(selectColor);
                break;
            case 1:
                ivOrder.setSelected(true);
                tvLabOrder.setTextColor(selectColor);
                // The order and mine tabs post an RxChoose event on every selection, including
                // reselecting the tab already shown.
                RxBus.getDefault().post(new RxChoose());
                break;
            case 2:
                ivOrderList.setSelected(true);
                tvLabOrderList.setTextColor(selectColor);
                break;
            case 3:
                ivLecture.setSelected(true);
                tvLabMine.setTextColor(selectColor);
                RxBus.getDefault().post(new RxChoose());
                break;
            default:
                break;
        }

        switchFragment(fragments.get(this.index));
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected View loadingStatusView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // statusBar is assigned before super.onCreate, so the value is already set during the base
        // class's onCreate.
        statusBar = 4;
        super.onCreate(savedInstanceState);
    }

    public void obserable() {
        // disposable must exist before subscribing, because each subscription hands its Disposable
        // to it in onRxSubscribe.
        disposable = new CompositeDisposable();
        RxBus.getDefault().toObserverable(RxOrderList.class).subscribe(new RxbusObserver<RxOrderList>() {
            @Override
            public void onRxNext(RxOrderList rxOrderList) {
                setCompanyAdmin();
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                disposable.add(d);
            }
        });
        RxBus.getDefault().toObserverable(RxHome.class).subscribe(new RxbusObserver<RxHome>() {
            @Override
            public void onRxNext(RxHome rxHome) {
                // Other screens can switch tabs by posting RxHome with an index; the login check
                // in resetImages still applies.
                resetImages(rxHome.getIndex());
            }

            @Override
            public void onRxSubscribe(Disposable d) {
                disposable.add(d);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Two presses within KEY_DELAY_TIME exit. For example, a press at 10000 ms shows the toast
        // and sets lastTime. A second press at 11500 ms gives 1500 < 2000 and finishes, while one
        // at 12500 ms gives 2500 and shows the toast again.
        if (System.currentTimeMillis() - lastTime < KEY_DELAY_TIME) {
            super.onBackPressed();
            this.finish();
        } else {
            ToastUtils.showToast("再按一次退出");
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void showMyOrderList(List<MyOderListBean> data) {

    }

    @Override
    public void showUpdateApp(UpdateAppBean data) {
        if (!TextUtils.isEmpty(data.getAppVersion())) {
            // If the version string does not parse, serverVersionCode stays 0, and the comparison
            // below then offers no update for any local version code of 0 or more.
            int serverVersionCode = 0;
            try {
                serverVersionCode = Integer.parseInt(data.getAppVersion());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String path = data.getDownloadUrl();
            String msg = data.getRemark();
            boolean isMast = data.isForceUpdate();
            // A non-forced update is skipped while DateUtil.getDayInt of the time since the cached
            // prompt is 3 or less; forced updates bypass this check.
            if (!isMast && DateUtil.getDayInt(nowTime - oldTime) <= 3) {
                return;
            }
            //判断是否需要升级
            if (serverVersionCode > verionCode) {
                // Saving the launch time restarts the waiting period, so the cached time moves
                // only when an update prompt is actually started.
                UserManager.getInstance().setCacheOldtime(nowTime);
                UpdateAppUtils.from(MainActivity.this)
                        .serverVersionCode(serverVersionCode)//服务器端的版本号
                        .serverVersionName("")//服务器端的版本名称
                        .apkPath(path)//文件的路径
                        .showNotification(true, R.mipmap.logo)
                        .updateInfo(msg)//更新日志
                        .downloadBy(1003)
                        .isForce(isMast)//是否强制更新
                        .update();
            }
        }
    }
}
