/*
 * Holds one int index, fixed at construction and read through getIndex.
 */
package com.ixmenix.orderfood.bean;

public class RxHome {
    private int index;

    public int getIndex() {
        return index;
    }

    public RxHome(int index) {
        this.index = index;
    }
}
