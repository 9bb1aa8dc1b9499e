/*
 * One order in the administrator's order list; status is the only field with a setter, so only the
 * status can change after the object is filled in.
 */
package com.ixmenix.orderfood.bean;

/**
 * 管理员订单列表的一个订单
 */
public class OrderListStatusBean {

    private String id;
    /**
     * 4 管理员已退订.
     */
    private int status;
    /**
     * "pers" lists per person, "nums" per portion.
     */
    private String mode;
    private String week;
    private String type;
    private String date;
    /**
     * An int, so 0 when absent.
     */
    private int count;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMode() {
        return mode;
    }

    public String getWeek() {
        return week;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
