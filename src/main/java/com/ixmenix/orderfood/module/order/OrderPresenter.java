/*
 * Turns the order screen's three requests into ComModel calls and passes the data from each
 * successful response to the matching view method. The view is called only from onSuccess, so a
 * failed request gets no callback from this class. comModel is set only in createModel, so
 * createModel must run before any request method.
 */
package com.ixmenix.orderfood.module.order;

import android.content.Context;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.MainOrderListBean;

import java.util.List;
import java.util.Map;

public class OrderPresenter extends OrderContract.Presenter {

    private ComModel comModel;
    private Context context;

    public OrderPresenter(Context context) {
        this.context = context;
    }

    @Override
    void getOrderList(Map<String, Object> map) {
        comModel.getMainorderList(context, map, new ModelRequestCallBack<List<MainOrderListBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<MainOrderListBean>> response) {
                // The data may be null or empty; showOrder handles both cases by showing the empty
                // state.
                getView().showOrder(response.getData());
            }
        });
    }

    @Override
    void getNotice(Map<String, Object> map) {
        comModel.getNotice(map, new ModelRequestCallBack<String>() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                getView().showNotice(response.getData());
            }
        });
    }

    @Override
    void schedule(Map<String, Object> map) {
        comModel.scheduleAlter(context, map, new ModelRequestCallBack<Object>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
                // The response body is not used; success alone makes the view reload the list.
                getView().showSchedule();
            }
        });
    }

    @Override
    protected void createModel() {
        comModel = new ComModel(this);
    }
}
