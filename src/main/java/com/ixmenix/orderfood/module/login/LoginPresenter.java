/*
 * Sends the login and password-change parameter maps to ComModel, and passes each successful
 * response's data to the matching view callback. comModel is assigned only in createModel, so that
 * has to run before either request. Only the success path is handled in this class.
 */
package com.ixmenix.orderfood.module.login;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.baselib.user.UserInfoBean;
import com.ixmenix.orderfood.api.ComModel;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter{
    private ComModel comModel;

    @Override
    void login(Map<String, Object> op) {
        comModel.login(op, new ModelRequestCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResponse<UserInfoBean> mResult) {
                // The user info from the response is passed to the view as it is, which could
                // include null, so showLogin has to cope with whatever the server returned.
                getView().showLogin(mResult.getData());
            }
        });
    }

    @Override
    void changePwd(Map<String, Object> op) {
        comModel.changePwd(op, new ModelRequestCallBack<String>() {
            @Override
            public void onSuccess(HttpResponse<String> mResult) {
                getView().showChangePwd(mResult.getData());
            }
        });
    }

    @Override
    protected void createModel() {
        comModel=new ComModel(this);
    }
}
