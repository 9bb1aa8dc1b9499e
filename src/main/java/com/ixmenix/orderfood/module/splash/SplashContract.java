/*
 * Pairs the splash view, which receives the loaded user, with a presenter that fetches it from a
 * parameter map; getUserInfo has package access only.
 */
package com.ixmenix.orderfood.module.splash;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.UserBean;

import java.util.Map;

public interface SplashContract {
    interface IView extends BaseMvpView {
        void showUserInfo(UserBean userBean);
    }

    abstract class Presenter extends BaseMvpPresenter<IView> {
        abstract void getUserInfo(Map<String, Object> map);
    }
}
