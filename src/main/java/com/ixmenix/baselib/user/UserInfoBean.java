/*
 * Serializable login record: an authorization string and a nested user profile.
 */
package com.ixmenix.baselib.user;

import java.io.Serializable;

/**
 * 登录信息：授权码及用户信息，由 UserManager 缓存到磁盘
 */
public class UserInfoBean implements Serializable {

    private String authorization;
    private UserInfo userInfo;

    public String getAuthorization() {
        return authorization;
    }

    /**
     * Only the authorization has a setter; the profile can't be changed through this class.
     */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Also Serializable, because serializing the outer object writes this one too and would fail
     * otherwise.
     */
    public static class UserInfo implements Serializable {

        private String userName;
        private boolean companyAdmin;

        public String getUserName() {
            return userName;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }
    }
}
