/*
 * Wraps a list of MyOderListBean entries, set through the constructor or the setter; the getter
 * returns that same list reference with no copy or null check.
 */
package com.ixmenix.orderfood.bean;

import java.util.List;

public class MyOrderBean {

    private List<MyOderListBean> orderListBeans;

    public List<MyOderListBean> getOrderListBeans() {
        return orderListBeans;
    }

    public void setOrderListBeans(List<MyOderListBean> orderListBeans) {
        this.orderListBeans = orderListBeans;
    }

    public MyOrderBean(List<MyOderListBean> orderListBeans) {
        this.orderListBeans = orderListBeans;
    }
}
