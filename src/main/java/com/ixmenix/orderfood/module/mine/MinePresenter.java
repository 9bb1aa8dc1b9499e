/*
 * Requests the user's orders and the app update info through ComModel, and passes the data from
 * each successful response to the view. It also groups a flat order list by date for the list
 * adapter. comModel is assigned only in createModel, so that must run before either request. The
 * context given to the constructor is passed on only to the order request.
 */
package com.ixmenix.orderfood.module.mine;

import android.content.Context;

import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.orderfood.api.ComModel;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.MyOrderBean;
import com.ixmenix.orderfood.bean.UpdateAppBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MinePresenter extends MineContract.Presenter {
    private Context context;
    private ComModel comModel;

    public MinePresenter(Context context) {
        this.context = context;
    }

    @Override
    void getMyOrder(Map<String, Object> op) {
        comModel.getMyOrderList(context, op, new ModelRequestCallBack<List<MyOderListBean>>() {
            @Override
            public void onSuccess(HttpResponse<List<MyOderListBean>> mResult) {
                // The data is forwarded unchanged, which could be null. showMyOrderList checks for
                // null and empty before using it.
                getView().showMyOrderList(mResult.getData());
            }
        });
    }

    @Override
    public void updateApp(Map<String, Object> op) {
        comModel.updateApp( op, new ModelRequestCallBack<UpdateAppBean>() {
            @Override
            public void onSuccess(HttpResponse<UpdateAppBean> mResult) {
                // The update info goes to the view unchecked. showUpdateApp reads its version
                // field straight away.
                getView().showUpdateApp(mResult.getData());
            }
        });
    }

    @Override
    protected void createModel() {
        comModel=new ComModel(this);
    }

    // Groups orders by date, keeping the order in which dates first appear
    public List<MyOrderBean> setChildData(List<MyOderListBean> beans){
        // The result has one MyOrderBean per distinct date. For example, order dates A, B, A, C
        // give the groups A with the first and third orders, B with the second, and C with the
        // fourth, so three beans in the order A, B, C.
        List<MyOrderBean> myOrderBeans = new ArrayList<>();

        // A LinkedHashMap keeps keys in insertion order, so groups follow each date's first
        // appearance and orders keep their input order within a group.
        Map<String,List<MyOderListBean>> groups = new LinkedHashMap<>();

        // beans must not be null. The fragment only calls this with a non-empty list.
        for (int i = 0; i < beans.size(); i++) {
            String date = beans.get(i).getDate();
            // HashMap-based maps accept a null key, so orders that have no date still form one
            // group of their own.
            if(groups.get(date)==null){
                List<MyOderListBean> group = new ArrayList<>();
                group.add(beans.get(i));
                groups.put(date,group);
            }else{
                List<MyOderListBean> group = groups.get(date);
                group.add(beans.get(i));
                groups.put(date,group);
            }
        }

        Iterator<Map.Entry<String, List<MyOderListBean>>> iterator = groups.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, List<MyOderListBean>> entry = iterator.next();
            // Each group's list becomes one bean. The order within it is the same as in the input.
            myOrderBeans.add(new MyOrderBean(entry.getValue()));
        }

        return myOrderBeans;
    }
}
