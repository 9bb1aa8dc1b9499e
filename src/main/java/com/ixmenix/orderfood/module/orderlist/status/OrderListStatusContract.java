/*
 * Declares the order-list-by-status contract: the view takes one page of orders and the result of
 * flipping one order's status, and the presenter starts both requests.
 */
package com.ixmenix.orderfood.module.orderlist.status;

import com.ixmenix.baselib.base.BaseMvpPresenter;
import com.ixmenix.baselib.base.BaseMvpView;
import com.ixmenix.orderfood.bean.OrderListStatusBean;

import java.util.List;

public interface OrderListStatusContract {
    interface IView extends BaseMvpView {
        void getOrderStatusListSuccess(List<OrderListStatusBean> data);

        /**
         * The same bean passed to changeOrderStatus comes back here, so the view can update that
         * list item in place.
         */
        void changeOrderStatusSuccess(OrderListStatusBean itemData);
    }

    abstract class Presenter extends BaseMvpPresenter<IView> {
        abstract void getOrderStatusLists(int status, int pageNum, int pageSize);

        abstract void changeOrderStatus(OrderListStatusBean itemData);
    }
}
