/*
 * Fetches the user info through ComModel and hands the response data, which may be null, to the
 * view's showUserInfo.
 */
package com.ixmenix.orderfood.module.splash;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.UserBean;

import java.util.Map;

public class SplashPresenter extends SplashContract.Presenter {

    private ComModel comModel;

    @Override
    void getUserInfo(Map<String, Object> map) {
        // comModel is assigned only in createModel, so that must have run before this call.
        comModel.getUserInfo(map, new ModelRequestCallBack<UserBean>() {
            @Override
            public void onSuccess(HttpResponse<UserBean> response) {
                getView().showUserInfo(response.getData());
            }
        });
    }

    @Override
    protected void createModel() {
        comModel = new ComModel(this);
    }
}
