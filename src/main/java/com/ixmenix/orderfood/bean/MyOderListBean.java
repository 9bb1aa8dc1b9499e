/*
 * One meal slot in the user's order list, read only through getters; unlike MainOrderListBean, its
 * status is a String code and its price field is named standPrice.
 */
package com.ixmenix.orderfood.bean;

/**
 * 我的订单的一个餐次
 */
public class MyOderListBean {

    private String orderDetailId;
    private String date;
    private int dayOfWeek;
    /**
     * "AM" 午餐, otherwise 晚餐.
     */
    private String type;
    /**
     * "ordering", "selected" or "cancel".
     */
    private String status;
    /**
     * 1 when a meal is chosen.
     */
    private int spuSelected;
    private String spuId;
    private String spuName;
    /**
     * A double that is 0 when absent; the getter keeps the shorter standPrice name.
     */
    private double standPrice;

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getDate() {
        return date;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public int getSpuSelected() {
        return spuSelected;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public double getStandPrice() {
        return standPrice;
    }
}
