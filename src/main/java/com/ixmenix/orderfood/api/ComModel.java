/*
 * Turns each AppRetrofitApi endpoint into a method that takes the parameter map and a
 * ModelRequestCallBack. Each method builds the Retrofit observable and hands it, with the
 * callback, to one of two BaseMvpModel helpers. getChooseMeal, getMainorderList, changeSpu,
 * scheduleAlter and getMyOrderList also take a Context and go through requestLoginNormal. Every
 * other method uses requestNormal. The ModelImpl given to the constructor goes to the base class,
 * and the service proxy is created once per instance.
 */
package com.ixmenix.orderfood.api;

import android.content.Context;

import com.ixmenix.baselib.base.BaseMvpModel;
import com.ixmenix.baselib.mvp.ModelImpl;
import com.ixmenix.baselib.net.ModelRequestCallBack;
import com.ixmenix.baselib.net.RetrofitClient;
import com.ixmenix.baselib.result.HttpResponse;
import com.ixmenix.baselib.user.UserInfoBean;
import com.ixmenix.orderfood.bean.ChooseClassBean;
import com.ixmenix.orderfood.bean.EmptyBean;
import com.ixmenix.orderfood.bean.HomeSearchResult;
import com.ixmenix.orderfood.bean.IndexInfoBean;
import com.ixmenix.orderfood.bean.MainOrderListBean;
import com.ixmenix.orderfood.bean.MyOderListBean;
import com.ixmenix.orderfood.bean.OrderListDetailBean;
import com.ixmenix.orderfood.bean.OrderListStatusBean;
import com.ixmenix.orderfood.bean.UpdateAppBean;
import com.ixmenix.orderfood.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ComModel extends BaseMvpModel {

    /**
     * Created once in the constructor and reused by every request method of this instance.
     */
    private AppRetrofitApi retrofitApi;

    public ComModel(ModelImpl modelImpl) {
        super(modelImpl);
        // Built from RetrofitClient.getInstance(), so each request uses that client's base URL and
        // configuration.
        retrofitApi = RetrofitClient.getInstance().createService(AppRetrofitApi.class);
    }

    public void getIndexInfo(Map<String, Object> map, ModelRequestCallBack<IndexInfoBean> requestCallBack) {
        // Creating the observable sends nothing; Retrofit's RxJava observables perform the call
        // only when subscribed, which is left to requestNormal.
        Observable<HttpResponse<IndexInfoBean>> observable = retrofitApi.getIndexInfo(map);
        requestNormal(observable, requestCallBack);
    }

    /**
     * The callback's type, List<OrderListStatusBean>, must match the observable's payload type for
     * requestNormal to accept both.
     */
    public void getOrderStatusLists(Map<String, Object> map, ModelRequestCallBack<List<OrderListStatusBean>> requestCallBack) {

        Observable<HttpResponse<List<OrderListStatusBean>>> observable =
                retrofitApi.getOrderStatusLists(map);
        requestNormal(observable, requestCallBack);
    }

    /**
     * Same pattern written inline, with EmptyBean as the payload delivered to the callback.
     */
    public void changeOrderStatus(Map<String, Object> map, ModelRequestCallBack<EmptyBean> requestCallBack) {
        requestNormal(retrofitApi.changeOrderStatus(map), requestCallBack);
    }

    public void getOrderListDetail(Map<String, Object> map, ModelRequestCallBack<OrderListDetailBean> requestCallBack) {
        Observable<HttpResponse<OrderListDetailBean>> observable = retrofitApi.getOrderListDetail(map);
        requestNormal(observable, requestCallBack);
    }

    public void saveOrderListModify(Map<String, Object> map, ModelRequestCallBack<EmptyBean> requestCallBack) {
        requestNormal(retrofitApi.saveOrderListModify(map), requestCallBack);
    }

    public void getHomeSearchResult(Map<String, Object> map, ModelRequestCallBack<List<HomeSearchResult>> requestCallBack) {
        requestNormal(retrofitApi.getHomeSearchResult(map), requestCallBack);
    }

    public void login(Map<String, Object> map, ModelRequestCallBack<UserInfoBean> requestCallBack) {
        requestNormal(retrofitApi.login(map), requestCallBack);
    }

    public void changePwd(Map<String, Object> map, ModelRequestCallBack<String> requestCallBack) {
        requestNormal(retrofitApi.changePwd(map), requestCallBack);
    }

    /**
     * The Context is used only to pick requestLoginNormal instead of requestNormal; the map goes
     * to the endpoint unchanged.
     */
    public void getChooseMeal(Context context, Map<String, Object> map, ModelRequestCallBack<List<ChooseClassBean>> requestCallBack) {
        requestLoginNormal(context, retrofitApi.getChooseMeal(map), requestCallBack);
    }

    public void getUserInfo(Map<String, Object> map, ModelRequestCallBack<UserBean> requestCallBack) {
        requestNormal(retrofitApi.getUserInfo(map), requestCallBack);
    }

    /**
     * Spelled getMainorderList here, while the Retrofit method it calls is getMainOrderList.
     */
    public void getMainorderList(Context context, Map<String, Object> map, ModelRequestCallBack<List<MainOrderListBean>> requestCallBack) {
        requestLoginNormal(context, retrofitApi.getMainOrderList(map), requestCallBack);
    }

    /**
     * Payload is typed as Object, so the callback receives whatever the converter produced without
     * a bean type.
     */
    public void changeSpu(Context context, Map<String, Object> map, ModelRequestCallBack<Object> requestCallBack) {
        requestLoginNormal(context, retrofitApi.changeSpu(map), requestCallBack);
    }

    public void scheduleAlter(Context context, Map<String, Object> map, ModelRequestCallBack<Object> requestCallBack) {
        requestLoginNormal(context, retrofitApi.scheduleAlter(map), requestCallBack);
    }

    public void getNotice(Map<String, Object> map, ModelRequestCallBack<String> requestCallBack) {
        requestNormal(retrofitApi.getNotice(map), requestCallBack);
    }

    /**
     * Same route as getNotice: a String payload through requestNormal with no Context.
     */
    public void getAgree(Map<String, Object> map, ModelRequestCallBack<String> requestCallBack) {
        requestNormal(retrofitApi.getAgree(map), requestCallBack);
    }


    public void getMyOrderList(Context context, Map<String, Object> map, ModelRequestCallBack<List<MyOderListBean>> requestCallBack) {
        requestLoginNormal(context, retrofitApi.getMyOrderList(map), requestCallBack);
    }

    /**
     * Delivers UpdateAppBean through requestNormal and needs no Context.
     */
    public void updateApp(Map<String, Object> map, ModelRequestCallBack<UpdateAppBean> requestCallBack) {
        requestNormal(retrofitApi.updateApp(map), requestCallBack);
    }
}
