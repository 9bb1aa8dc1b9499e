/*
 * Keeps login state and small settings in a disk cache through CacheDiskStaticUtils, behind one
 * shared instance. User info is read from disk once and then held in memory, and setUserInfo
 * updates both places. Flags are stored as strings and count as set only when exactly "true". The
 * logout methods all clear user info and the company-admin flag; some also finish activities or
 * open the login screen.
 */
package com.ixmenix.baselib.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixmenix.baselib.utils.StackManager;
import com.ixmenix.baselib.utils.cache.CacheDiskStaticUtils;

public class UserManager {
    private static final String CACHE_USER_INFO = "userInfo";
    private static final String CACHE_COMPANYADMIN = "companyAdmin";
    private static final String CACHE_USER_USE_INFO = "userUseInfo";
    private static final String CACHE_USER_REMEMBER = "remember";
    private static final String CACHE_AGREE = "agree";
    private static final String CACHE_USER_PSD = "userPsd";
    private static final String CACHE_USER_NAME = "username";
    private static final String CACHE_OLDTIME = "oldtime";
    private UserInfoBean userInfoResult;
    /**
     * Created when the class loads, so getInstance never builds it and only returns it.
     */
    private static volatile UserManager instance = new UserManager();

    public static synchronized UserManager getInstance() {
        return instance;
    }

    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        // Logged in means stored user info exists and has a non-empty authorization value.
        return getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getAuthorization());
    }

    public UserInfoBean getUserInfo() {
        if (userInfoResult != null) {
            return userInfoResult;
        }
        // A null result is not kept in memory, so while nothing is stored each call reads the disk
        // again.
        userInfoResult = (UserInfoBean) CacheDiskStaticUtils.getSerializable(CACHE_USER_INFO);
        return userInfoResult;
    }

    /**
     * 存储用户信息
     *
     * @param userInfoResult userInfoResult
     */
    public void setUserInfo(UserInfoBean userInfoResult) {
        this.userInfoResult = userInfoResult;
        CacheDiskStaticUtils.put(CACHE_USER_INFO, userInfoResult);
    }
    /**
     * 获取登录授权码
     *
     * @return 授权码，没有时返回空字符串
     */
    public String getUserAuth() {
        UserInfoBean userInfo = getUserInfo();
        return userInfo == null || userInfo.getAuthorization() == null ? "" : userInfo.getAuthorization();
    }
    /**
     * @param time 缓存的时间
     */
    public void setCacheOldtime(long time) {
        // Stored as a decimal string; getCacheOldTime parses it back and returns 0 when it is
        // missing.
        CacheDiskStaticUtils.put(CACHE_OLDTIME, String.valueOf(time));
    }

    public long getCacheOldTime() {
        String oldtime = CacheDiskStaticUtils.getString(CACHE_OLDTIME);
        // A stored value that is not a number makes parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(oldtime)) return Long.parseLong(oldtime);
        return 0;
    }
    /**
     * Removes only user info and the company-admin flag, so the saved name, password, remember and
     * agree values survive a logout.
     */
    private void removeUserInfo() {
        userInfoResult = null;
        CacheDiskStaticUtils.remove(CACHE_USER_INFO);
        CacheDiskStaticUtils.remove(CACHE_COMPANYADMIN);
    }
    public void saveUserNamePsd(String name, String pwd) {
        CacheDiskStaticUtils.put(CACHE_USER_NAME, name);
        CacheDiskStaticUtils.put(CACHE_USER_PSD, pwd);
    }
    public void saveUserPsd(String pwd) {
        CacheDiskStaticUtils.put(CACHE_USER_PSD, pwd);
    }

    public void savaRemeber(String status) {
        CacheDiskStaticUtils.put(CACHE_USER_REMEMBER, status);
    }
    public boolean getRemember() {
        String status = CacheDiskStaticUtils.getString(CACHE_USER_REMEMBER);
        // Only the exact text "true" counts, so "True" or "1" gives false.
        return !TextUtils.isEmpty(status) && "true".equals(status);
    }
    public void saveAgree(String status) {
        CacheDiskStaticUtils.put(CACHE_AGREE, status);
    }
    public boolean getAgree() {
        String status = CacheDiskStaticUtils.getString(CACHE_AGREE);
        return !TextUtils.isEmpty(status) && "true".equals(status);
    }
    public void setCompanyAdmin(String status) {
        CacheDiskStaticUtils.put(CACHE_COMPANYADMIN, status);
    }
    public boolean getCompanyAdmin() {
        String status = CacheDiskStaticUtils.getString(CACHE_COMPANYADMIN);
        return !TextUtils.isEmpty(status) && "true".equals(status);
    }
    public void saveUserUseAgree(String agree){
        CacheDiskStaticUtils.put(CACHE_USER_USE_INFO,agree);
    }
    public void cleanUserNamePsd() {
        CacheDiskStaticUtils.remove(CACHE_USER_NAME);
        CacheDiskStaticUtils.remove(CACHE_USER_PSD);
    }
    public String getCacheUserUseAgree() {
        return CacheDiskStaticUtils.getString(CACHE_USER_USE_INFO);
    }
    public String getCacheUserName(){
        return  CacheDiskStaticUtils.getString(CACHE_USER_NAME);
    }
    public String getCacheUserPsd(){
        return  CacheDiskStaticUtils.getString(CACHE_USER_PSD);
    }
    //退出登录，关闭页面并打开登录页面
    public void logOut(Activity activity) {
        removeUserInfo();
        // StackManager is given the current activity's class before the login screen is started
        // from that activity.
        StackManager.finishAllActivity(activity.getClass());
        Intent intent = new Intent();
        intent.setAction("action.com.runo.medical.android.login");
        intent.addCategory("cate.com.runo.medical.android.login");
        // Limits the implicit intent to this app's own package, so only its own activity can
        // handle the login action.
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }

    //退出登录并关闭当前页面
    public void logoutAndFinishActivity(Activity activity) {
        removeUserInfo();
        StackManager.finishActivity(activity.getClass());
    }
    //只退出登录
    public void onlyLogOut() {
        removeUserInfo();
    }
    //退出登录并关闭页面
    public void onlyLogOut(Activity activity){
        removeUserInfo();
        StackManager.finishAllActivity(activity.getClass());
    }
}
