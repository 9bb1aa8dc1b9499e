/*
 * Declares the two sides of the order-confirm screen: a view that receives the result of loading,
 * confirming or saving an order, and a presenter that starts those requests.
 */
package com.ixmenix.orderfood.module.orderlist.detail;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.OrderListDetailBean;

import java.util.List;

public interface OrderConfirmListContract {
    interface IView extends BaseMvpView {
        void getOrderListDetailSuccess(OrderListDetailBean data);

        void changeOrderStatusSuccess();

        void saveModifySuccess();
    }

    abstract class Presenter extends BaseMvpPresenter<IView> {
        /**
         * These abstract methods are package-private, so only code in this package can call or
         * implement them.
         */
        abstract void getOrderListDetail(String id);

        abstract void changeOrderStatus(String id);

        abstract void saveModify(String id, List<OrderListDetailBean.OrderDetailVOBean> dataLists);
    }
}
