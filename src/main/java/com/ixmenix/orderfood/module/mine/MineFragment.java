/*
 * Shows the profile page: the user name and cached account name, the most recent orders grouped by
 * date, and the installed version, plus buttons for the full order list, password change, logout,
 * agreement and update check. initView subscribes to RxChoose events and reads the installed
 * version. Every event reruns loadData, which refreshes the header and requests the first page of
 * three orders. Results come back through MinePresenter into showMyOrderList and showUpdateApp.
 * The bus subscription is held in a CompositeDisposable that is cleared in onDestroy.
 */
package com.ixmenix.orderfood.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmenix.baselib.base.BaseMvpFragment;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.baselib.utils.ComUtils;
import com.ixmenix.baselib.utils.RxBus;
import com.ixmenix.baselib.utils.RxbusObserver;
import com.ixmenix.baselib.utils.ToastUtils;
import com.ixmenix.baselib.utils.UpdateAppUtils;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.RxChoose;
import com.ixmenix.orderfood.bean.UpdateAppBean;
import com.ixmenix.orderfood.module.adapter.OrderListAdapter;
import com.ixmenix.orderfood.module.agree.AgreeActivity;
import com.ixmenix.orderfood.module.login.ChangePwdActivity;
import com.ixmenix.orderfood.module.order.orderlist.OrderListActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.IView{

    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.iv_head)
    AppCompatImageView ivHead;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_code)
    AppCompatTextView tvCode;
    @BindView(R.id.tv_more)
    AppCompatTextView tvMore;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.cl_main)
    ConstraintLayout clMain;
    @BindView(R.id.tv_pwd)
    AppCompatTextView tvPwd;
    @BindView(R.id.tv_logout)
    AppCompatTextView tvLogout;
    @BindView(R.id.tv_agree)
    AppCompatTextView tvAgree;
    @BindView(R.id.tv_update)
    AppCompatTextView tvUpdate;
    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;
    /**
     * This is the installed version code, read once in initView. It is sent as appVersion in the
     * update check, and showUpdateApp compares it with the server's code.
     */
    private int verionCode;

    /**
     * Created in obserable before the subscription exists, so onRxSubscribe always has a container
     * to add to.
     */
    private CompositeDisposable disposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // After this subscription, every RxChoose event posted on the bus calls loadData again,
        // for as long as the fragment lives.
        obserable();
        verionCode = ComUtils.versionCode();
        tvVersion.setText(ComUtils.versionName());
    }

    @Override
    protected int contentResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        // The presenter keeps this context and passes it on to the order-list request.
        return new MinePresenter(getContext());
    }

    @Override
    protected View loadingStatusView() {
        return null;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData() {
        // The user info is chained through without null checks, so this page needs a logged-in
        // user whose info is loaded.
        tvName.setText(UserManager.getInstance().getUserInfo().getUserInfo().getUserName());
        // When no cached user name exists, the code line keeps its previous text instead of being
        // cleared.
        if (!TextUtils.isEmpty(UserManager.getInstance().getCacheUserName())){
            tvCode.setText(UserManager.getInstance().getCacheUserName());
        }

        Map<String,Object> op=new HashMap<>();
        // Only page 1 with three orders is requested, which fills the preview list. The complete
        // history opens from tv_more.
        op.put("pageNum",1);
        op.put("pageSize",3);
        mPresenter.getMyOrder(op);
    }

    @OnClick({R.id.tv_update,R.id.tv_more,R.id.tv_pwd,R.id.tv_logout,R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                initUpdate();
                break;
            case R.id.tv_more:
                startActivity(OrderListActivity.class);
                break;
            case R.id.tv_pwd:
                startActivity(ChangePwdActivity.class);
                break;
            case R.id.tv_logout:
                // This clears the login state, starts MainActivity, and finishes the host
                // activity, so pressing back does not return to this logged-in page.
                UserManager.getInstance().onlyLogOut();
                startActivity(MainActivity.class);
                getActivity().finish();
                break;
            case R.id.tv_agree:
                startActivity(AgreeActivity.class);
                break;
        }
    }

    private void initUpdate(){
        Map<String,Object> op=new HashMap<>();
        // The request carries the platform name and the installed version code read in initView.
        op.put("appType","Android");
        op.put("appVersion",verionCode);
        mPresenter.updateApp(op);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            // clear disposes of every collected subscription, which stops further bus events from
            // calling loadData on a destroyed fragment.
            disposable.clear();
        }
    }

    @Override
    public void showUpdateApp(UpdateAppBean updateAppBean) {
        // An empty or null version string is treated as "no update" and shows the same toast as an
        // older server version.
        if (!TextUtils.isEmpty(updateAppBean.getAppVersion())) {
            // The server's version must be a plain decimal string for parseInt. For example, "15"
            // becomes 15.
            int newVerCode = Integer.parseInt(updateAppBean.getAppVersion());
            String url = updateAppBean.getDownloadUrl();
            String description = updateAppBean.getRemark();
            boolean isForce = updateAppBean.isForceUpdate();
            // If the installed code is 12, a server value of 15 starts the update flow, while 12
            // or lower only shows the toast.
            if (newVerCode > verionCode) {
                // The update flow gets the server's code, the APK address, the remark as its
                // description, a notification using the app logo, and the force flag from the
                // response.
                UpdateAppUtils.from(getActivity())
                        .serverVersionCode(newVerCode)
                        .serverVersionName("")
                        .apkPath(url)
                        .showNotification(true, R.mipmap.logo)
                        .updateInfo(description)
                        .downloadBy(1003)
                        .isForce(isForce)
                        .update();
            } else {
                ToastUtils.showToast("已经是最新版本");
            }
        } else {
            ToastUtils.showToast("已经是最新版本");
        }
    }

    @Override
    public void showMyOrderList( List<MyOderListBean> myOderListBeans) {
        // A null or empty result leaves the RecyclerView untouched, so a list shown earlier stays
        // visible.
        if (myOderListBeans!=null && !myOderListBeans.isEmpty()){
            // A new layout manager and adapter are created on every non-empty result, for example
            // on each RxChoose-triggered reload.
            rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
            OrderListAdapter orderListAdapter=new OrderListAdapter(getContext());
            rvOrder.setAdapter(orderListAdapter);
            // The presenter first groups the raw orders by date, so the adapter receives one item
            // per distinct date rather than one per order.
            orderListAdapter.setDataList(mPresenter.setChildData(myOderListBeans));
        }
    }

    private void obserable() {
        disposable = new CompositeDisposable();
        // The RxBus subscription handle arrives through onRxSubscribe and is stored in disposable,
        // which is why disposable is assigned on the line above.
        RxBus.getDefault().toObserverable(RxChoose.class).subscribe(new RxbusObserver<RxChoose>() {
            @Override
            public void onRxNext(RxChoose event) {
                // Any RxChoose event triggers a reload, whatever its content.
                loadData();
            }

            @Override
            public void onRxSubscribe(Disposable s) {
                disposable.add(s);
            }
        });
    }
}
