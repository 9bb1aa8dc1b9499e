/*
 * Holds one selectable price option: its id, a canSel flag, a display name, an image path and the
 * ChooseDetailBean entries under it, all set and read through plain accessors.
 */
package com.ixmenix.orderfood.bean;

import java.util.List;

public class ChoosePreiceBean {

    private String id;
    private boolean canSel;
    private String name;
    private String imgUrl;
    private List<ChooseDetailBean> spus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCanSel() {
        return canSel;
    }

    public void setCanSel(boolean canSel) {
        this.canSel = canSel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<ChooseDetailBean> getSpus() {
        return spus;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to that list show through getSpus.
     */
    public void setSpus(List<ChooseDetailBean> spus) {
        this.spus = spus;
    }
}
