/*
 * Read-only holder for one meal-selection category; with no setters or initialisers, any list not
 * filled in from outside stays null.
 */
package com.ixmenix.orderfood.bean;

import java.util.List;

/**
 * 选餐分类：分类下的全部套餐 spus，及按价格分组的 childrens
 */
public class ChooseClassBean {

    private String name;
    private List<ChooseDetailBean> spus;
    private List<ChoosePreiceBean> childrens;

    public String getName() {
        return name;
    }

    public List<ChooseDetailBean> getSpus() {
        return spus;
    }

    public List<ChoosePreiceBean> getChildrens() {
        return childrens;
    }
}
