/*
 * Presenter for the order-by-status list. It turns a page request or a status flip into a request
 * map for the ComModel made in createModel(). On success it hands the data, or the same bean it
 * was given, back to the view. Failures are left to ModelRequestCallBack.
 */
package com.ixmenix.orderfood.module.orderlist.status;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.EmptyBean;
import com.ixmenix.orderfood.bean.OrderListStatusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListStatusPresenter extends OrderListStatusContract.Presenter {
    private ComModel comModel;

    @Override
    protected void createModel() {
        comModel = new ComModel(this);
    }

    @Override
    void getOrderStatusLists(int status, int pageIndex, int pageSize) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("status", status);
        // The page arrives as pageIndex but is sent under the key "pageNum".
        requestParams.put("pageNum", pageIndex);
        requestParams.put("pageSize", pageSize);
        comModel.getOrderStatusLists(requestParams, new ModelRequestCallBack<List<OrderListStatusBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<OrderListStatusBean>> response) {
                getView().getOrderStatusListSuccess(response.getData());
            }
        });
    }

    @Override
    void changeOrderStatus(OrderListStatusBean itemData) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", itemData.getId());
        // Toggles between two values: an order at 4 is sent -1, and any other status is sent 4.
        // The bean itself is left unchanged here; the fragment flips it after success.
        if (itemData.getStatus()==4){
            requestParams.put("status", -1);
        }else {
            requestParams.put("status", 4);
        }
        comModel.changeOrderStatus(requestParams, new ModelRequestCallBack<EmptyBean>() {
            @Override
            public void onSuccess(HttpResponse<EmptyBean> response) {
                // Returns the original bean rather than response data, since the response body is
                // empty.
                getView().changeOrderStatusSuccess(itemData);
            }
        });
    }
}
