/*
 * Declares the backend's HTTP endpoints for Retrofit, each a POST whose request body is a
 * caller-built map of parameters. Every method returns an RxJava Observable of HttpResponse around
 * its payload type, so nothing is sent until something subscribes. ComModel obtains the
 * implementation from RetrofitClient and passes each observable to its request helpers. The paths
 * begin with a slash, so Retrofit resolves them from the host root and drops any path in the base
 * URL.
 */
package com.ixmenix.orderfood.api;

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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each map is serialized as the whole body by whatever converter the Retrofit instance is built
 * with; an empty map still sends a body.
 */
public interface AppRetrofitApi {

    /**
     * Payload is IndexInfoBean; ComModel sends this call through requestNormal, which takes no
     * Context.
     */
    @POST("/api/index/info")
    Observable<HttpResponse<IndexInfoBean>> getIndexInfo(@Body Map<String, Object> map);

    //订单状态查询接口
    @POST("/api/order/getOrders")
    Observable<HttpResponse<List<OrderListStatusBean>>> getOrderStatusLists(@Body Map<String, Object> map);

    //修改界面状态
    @POST("/api/order/changeOrderStatus")
    Observable<HttpResponse<EmptyBean>> changeOrderStatus(@Body Map<String, Object> map);

    //订单修改界面详情
    @POST("/api/order/getOrderDetail")
    Observable<HttpResponse<OrderListDetailBean>> getOrderListDetail(@Body Map<String, Object> map);

    /**
     * Payload type is EmptyBean, so callers learn the outcome from the HttpResponse wrapper rather
     * than from returned data.
     */
    @POST("/api/order/saveOrUpdateOrder")
    Observable<HttpResponse<EmptyBean>> saveOrderListModify(@Body Map<String, Object> map);

    //获取分类菜单
    @POST("/api/category/info")
    Observable<HttpResponse<List<ChooseClassBean>>> getChooseMeal(@Body Map<String, Object> map);

    //首页返回获取搜索结果
    @POST("/api/prod/search")
    Observable<HttpResponse<List<HomeSearchResult>>> getHomeSearchResult(@Body Map<String, Object> map);

    //登录
    @POST("/api/user/login")
    Observable<HttpResponse<UserInfoBean>> login(@Body Map<String, Object> map);

    //修改密码
    @POST("/api/user/pwd/change")
    Observable<HttpResponse<String>> changePwd(@Body Map<String, Object> map);

    //获取人员信息
    @POST("/api/user/info")
    Observable<HttpResponse<UserBean>> getUserInfo(@Body Map<String, Object> map);

    //获取开餐首页
    @POST("/api/order/schedule/list")
    Observable<HttpResponse<List<MainOrderListBean>>> getMainOrderList(@Body Map<String, Object> map);

    //获取历史点餐列表
    @POST("/api/order/schedule/order/history")
    Observable<HttpResponse<List<MyOderListBean>>> getMyOrderList(@Body Map<String, Object> map);

    //设置成餐标列表
    @POST("/api/order/schedule/change/spu")
    Observable<HttpResponse<Object>> changeSpu(@Body Map<String, Object> map);

    //提交点餐
    @POST("/api/order/schedule/alter")
    Observable<HttpResponse<Object>> scheduleAlter(@Body Map<String, Object> map);

    //获取公告
    @POST("/api/system/getBulletinBoard")
    Observable<HttpResponse<String>> getNotice(@Body Map<String, Object> map);

    //获取隐私政策
    @POST("/api/system/getPrivacyPolicyDetailByCode")
    Observable<HttpResponse<String>> getAgree(@Body Map<String, Object> map);

    //获取就餐标准
    @POST("/api/order/schedule/get/standard")
    Observable<HttpResponse<String>> getStandard(@Body Map<String, Object> map);

    //升级应用
    @POST("/api/app/version/check")
    Observable<HttpResponse<UpdateAppBean>> updateApp(@Body Map<String, Object> map);
}
