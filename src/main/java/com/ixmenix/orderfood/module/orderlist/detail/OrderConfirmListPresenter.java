/*
 * Presenter for the order-confirm screen. Each method packs its arguments into a request map and
 * hands it to the ComModel created in createModel(). The matching view callback is called from
 * onSuccess with the response data, or with nothing. Only the success path is overridden here;
 * anything else is left to ModelRequestCallBack itself.
 */
package com.ixmenix.orderfood.module.orderlist.detail;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.EmptyBean;
import com.ixmenix.orderfood.bean.OrderListDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmListPresenter extends OrderConfirmListContract.Presenter {
    private ComModel comModel;

    @Override
    protected void createModel() {
        // ComModel receives this presenter, so createModel() must have run before any request
        // method is called.
        comModel = new ComModel(this);
    }

    @Override
    void getOrderListDetail(String id) {
        Map<String, Object> requestParams = new HashMap<>();
        // The order is identified under the key "id" here and in changeOrderStatus, but under
        // "orderId" in saveModify.
        requestParams.put("id", id);
        comModel.getOrderListDetail(requestParams, new ModelRequestCallBack<OrderListDetailBean>() {
            @Override
            public void onSuccess(HttpResponse<OrderListDetailBean> response) {
                getView().getOrderListDetailSuccess(response.getData());
            }
        });
    }

    @Override
    void changeOrderStatus(String id) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", id);
        // The status sent from this screen is always 1, whatever the order's current status.
        requestParams.put("status", 1);
        comModel.changeOrderStatus(requestParams, new ModelRequestCallBack<EmptyBean>() {
            @Override
            public void onSuccess(HttpResponse<EmptyBean> response) {
                getView().changeOrderStatusSuccess();
            }
        });
    }

    @Override
    void saveModify(String id, List<OrderListDetailBean.OrderDetailVOBean> dataLists) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("orderId", id);
        // The edited detail list goes into the map as the list object itself, so callers should
        // not change it while the request is pending.
        requestParams.put("orderDetails", dataLists);
        comModel.saveOrderListModify(requestParams, new ModelRequestCallBack<EmptyBean>() {
            @Override
            public void onSuccess(HttpResponse<EmptyBean> response) {
                getView().saveModifySuccess();
            }
        });
    }
}
