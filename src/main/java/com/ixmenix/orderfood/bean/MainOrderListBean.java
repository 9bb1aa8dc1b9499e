/*
 * Read-only record of one meal slot on the ordering home screen, with the status and spuSelected
 * codes described at their fields; select is the only field that can change, through setSelect,
 * and this class has no getter for it.
 */
package com.ixmenix.orderfood.bean;

/**
 * 订餐首页的一个餐次
 */
public class MainOrderListBean {

    private String orderDetailId;
    /**
     * "AM" 午餐, otherwise 晚餐.
     */
    private String type;
    private int dayOfWeek;
    private String date;
    /**
     * -2 未预订, 4 管理员已退订.
     */
    private int status;
    /**
     * 0 未选餐.
     */
    private int spuSelected;
    private String spuId;
    private String spuName;
    /**
     * Kept as a double that is 0 when absent, unlike the String prices on order detail lines.
     */
    private double standardPrice;
    private boolean select;

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getType() {
        return type;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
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

    public double getStandardPrice() {
        return standardPrice;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
