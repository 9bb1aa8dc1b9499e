/*
 * Declares the order screen's MVP pair: view callbacks that show the order list, a notice text and
 * a finished schedule change, and a presenter with three requests, each taking a parameter map.
 */
package com.ixmenix.orderfood.module.order;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.MainOrderListBean;

import java.util.List;
import java.util.Map;

public interface OrderContract {

     interface IView extends BaseMvpView {

          void showOrder(List<MainOrderListBean> mainOrderListBeans);

          void showNotice(String data);

          void showSchedule();
     }

     abstract class Presenter extends BaseMvpPresenter<OrderContract.IView> {

          abstract void getOrderList(Map<String, Object> map);

          abstract void getNotice(Map<String, Object> map);

          abstract void schedule(Map<String, Object> map);
     }
}
