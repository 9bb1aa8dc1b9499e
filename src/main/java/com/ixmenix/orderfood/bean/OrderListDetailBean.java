/*
 * Holds one order's details: a read-only header with date, week, meal type and count, and a list
 * of editable lines. Every line field except employeeName and the other getters' counterparts can
 * be set, so lines can be created or changed in place before they are sent back. New lines from
 * the screen are told apart by addTo.
 */
package com.ixmenix.orderfood.bean;

import java.util.List;

/**
 * 订单详情：订单信息及其明细
 */
public class OrderListDetailBean {

    private OrderVOBean orderVO;
    /**
     * Null rather than empty when no lines were filled in.
     */
    private List<OrderDetailVOBean> orderDetailVO;

    public OrderVOBean getOrderVO() {
        return orderVO;
    }

    public List<OrderDetailVOBean> getOrderDetailVO() {
        return orderDetailVO;
    }

    /**
     * Header of the order; its count is separate from the count on each line.
     */
    public static class OrderVOBean {

        private String date;
        private String week;
        private String type;
        private int count;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One line of the order; the edited lines are sent back as they are when saving.
     */
    public static class OrderDetailVOBean {

        /**
         * Can be written through its setter, but this class has no getter for it.
         */
        private String employeeId;
        private String employeeName;
        private String spuId;
        private String spuName;
        /**
         * Shown as it comes, e.g. 15 as "15元".
         */
        private String standardPrice;
        /**
         * Per-line count, changed through setCount when a line is edited, and 0 by default.
         */
        private int count;
        /**
         * -2 全部退订.
         */
        private int status;
        /**
         * A line added on this screen (加订).
         */
        private boolean addTo;

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public String getStandardPrice() {
            return standardPrice;
        }

        public void setStandardPrice(String standardPrice) {
            this.standardPrice = standardPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * False by default, so lines read from the data count as existing lines unless set
         * otherwise.
         */
        public boolean isAddTo() {
            return addTo;
        }

        public void setAddTo(boolean addTo) {
            this.addTo = addTo;
        }
    }
}
