/*
 * Contract that presenters call to drive a screen's loading, content, empty and error states,
 * messages, blocking dialog and keyboard.
 */
package com.ixmenix.baselib.base;

public interface BaseMvpView {

    void showLoading();

    void showContent();

    void showEmptyData();

    void showError();

    void showNetWorkError();

    void onDataError(boolean isNoNetwork);

    /**
     * 登录失效
     */
    void restart();

    void showMsg(String msg);

    void showDialog();

    void closeDialog();

    void hideSoftInput();
}
