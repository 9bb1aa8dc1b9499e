/*
 * Pairs the login screen's view callbacks with an abstract presenter: the presenter takes
 * parameter maps for login and password change, and reports the results back through LoginView.
 */
package com.ixmenix.orderfood.module.login;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.baselib.user.UserInfoBean;

import java.util.Map;

public interface LoginContract {

    interface LoginView extends BaseMvpView{
        void showLogin(UserInfoBean userInfoBean);
        void showChangePwd(String pwd);
    }

    abstract class Presenter extends BaseMvpPresenter<LoginView> {
        abstract void login(Map<String, Object> op);
        abstract void changePwd(Map<String,Object> op);
    }
}
