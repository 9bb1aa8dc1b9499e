package com.ixmenix.orderfood.bean;

/**
 * 订单列表
 */
public class OrderListBean {
}
