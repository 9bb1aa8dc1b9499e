package com.ixmenix.orderfood.bean;

/**
 * The date range of the order list filter; empty dates clear it.
 */
public class RxMyOrder {
    private String startTime;
    private String endTime;

    public RxMyOrder(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
