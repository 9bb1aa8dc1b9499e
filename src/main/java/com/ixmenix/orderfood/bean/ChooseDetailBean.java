/*
 * Read-only data for one selectable meal; price is a double, so it is 0 when not filled in, and
 * the text fields are null.
 */
package com.ixmenix.orderfood.bean;

/**
 * 选餐套餐
 */
public class ChooseDetailBean {

    private String id;
    private String name;
    private String image;
    private String categoryName;
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getPrice() {
        return price;
    }
}
