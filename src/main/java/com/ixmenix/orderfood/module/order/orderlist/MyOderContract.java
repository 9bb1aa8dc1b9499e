/*
 * Pairs the order-list view callback, which receives one fetched page of order beans, with the
 * abstract presenter that takes the request parameters map.
 */
package com.ixmenix.orderfood.module.order.orderlist;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.MyOderListBean;

import java.util.List;
import java.util.Map;

public interface MyOderContract {
  interface IView extends BaseMvpView {
    void showMyOrderList(List<MyOderListBean> myOderListBean);
  }

  abstract class Presenter extends BaseMvpPresenter<IView> {
    abstract void getMyOrder(Map<String, Object> params);
  }
}
