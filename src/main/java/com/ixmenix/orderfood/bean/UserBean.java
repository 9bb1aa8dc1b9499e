/*
 * Carries one flag, which is false when absent because booleans default to false.
 */
package com.ixmenix.orderfood.bean;

/**
 * 当前用户信息
 */
public class UserBean {

    private boolean companyAdmin;

    public boolean isCompanyAdmin() {
        return companyAdmin;
    }
}
