/*
 * Fetches the agreement text through ComModel and passes the response's data string to the view's
 * showAgree. comModel is only set in createModel, so getAgree depends on that hook having run
 * first.
 */
package com.ixmenix.orderfood.module.agree;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;

import java.util.Map;

public class AgreePresenter extends AgreeContract.Presenter {

    private ComModel comModel;

    @Override
    void getAgree(Map<String, Object> params) {
        comModel.getAgree(params, new ModelRequestCallBack<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                getView().showAgree(response.getData());
            }
        });
    }

    @Override
    protected void createModel() {
        comModel = new ComModel(this);
    }
}
