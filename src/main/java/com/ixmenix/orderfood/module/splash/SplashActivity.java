/*
 * Runs the startup screen: it makes sure the user has accepted the agreement popup, then asks the
 * presenter for the current user's info. A loaded user, an error or a restart each store the
 * company-admin flag in UserManager as the string "true" or "false", then call jump, which opens
 * MainActivity after a short delay and closes this screen.
 */
package com.ixmenix.orderfood.module.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.lxj.xpopup.XPopup;
import com.ixmenix.baselib.base.BaseMvpActivity;
import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.orderfood.MainActivity;
import com.ixmenix.orderfood.R;
import com.ixmenix.orderfood.bean.UserBean;
import com.ixmenix.orderfood.support.AgreePopView;

import java.util.HashMap;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.IView {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int contentResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showAgreePopView();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {

    }

    @Nullable
    @Override
    protected View loadingStatusView() {
        return null;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // A null user, as when the response carries no data, is treated as a non-admin.
        if (userBean != null && userBean.isCompanyAdmin()) {
            UserManager.getInstance().setCompanyAdmin("true");
        } else {
            UserManager.getInstance().setCompanyAdmin("false");
        }
        jump();
    }

    @Override
    public void showError() {
        super.showError();
        // A failed lookup still lets the app start, with admin rights off.
        UserManager.getInstance().setCompanyAdmin("false");
        jump();
    }

    @Override
    public void restart() {
        super.restart();
        UserManager.getInstance().setCompanyAdmin("false");
        jump();

    }

    private void jump() {
        // A Handler built with no looper argument posts to the looper of the thread calling jump;
        // after 600 ms MainActivity starts and finish removes the splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainActivity.class);
                finish();
            }
        }, 600);
    }

    private void showAgreePopView() {
        // Once agreed, the popup is skipped; both branches send the same empty parameter map, so
        // the request carries no extra fields.
        if (UserManager.getInstance().getAgree()) {
            HashMap<String, Object> map = new HashMap<>();
            mPresenter.getUserInfo(map);
        } else {
            AgreePopView agreePopView = new AgreePopView(this);
            agreePopView.setOnAgreeListener(new AgreePopView.OnAgreeListener() {
                @Override
                public void agree() {
                    HashMap<String, Object> map = new HashMap<>();
                    mPresenter.getUserInfo(map);
                }
            });
            // Back presses and outside taps cannot close the popup, so the user has to agree or
            // decline to move on.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(agreePopView).show();
        }
    }
}
