/*
 * Requests the home index data through ComModel with an empty parameter map and passes the
 * response's data to the view's getIndexInfoSuccess, which ends the refresh and fills the page.
 * comModel is only set in createModel, so that hook must run before getIndexInfo.
 */
package com.ixmenix.orderfood.module.home;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.IndexInfoBean;

import java.util.HashMap;

public class HomeFragmentPresenter extends HomeFragmentContract.Presenter {

    private ComModel comModel;

    @Override
    protected void createModel() {
        comModel = new ComModel(this);
    }

    @Override
    void getIndexInfo() {
        HashMap<String, Object> params = new HashMap<>();
        comModel.getIndexInfo(params, new ModelRequestCallBack<IndexInfoBean>() {
            @Override
            public void onSuccess(HttpResponse<IndexInfoBean> response) {
                // Only the success callback is overridden here, so this presenter never calls
                // getIndexInfoSuccess when a request fails.
                getView().getIndexInfoSuccess(response.getData());
            }
        });
    }
}
