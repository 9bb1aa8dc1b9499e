/*
 * Read-only data for one home search result; unlike the meal beans, its price is a String, and
 * every field stays null unless filled in.
 */
package com.ixmenix.orderfood.bean;

/**
 * 首页搜索结果
 */
public class HomeSearchResult {

    private String name;
    private String image;
    /**
     * Shown as text as it comes.
     */
    private String price;
    private String detail;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getDetail() {
        return detail;
    }
}
