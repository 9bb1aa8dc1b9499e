/*
 * Gives Gloading the status view for a holder. It reuses the previous view when that is a
 * GlobalLoadingStatusView, applies the new status, and hides the message when the holder's data
 * equals the marker string.
 */
package com.ixmenix.baselib.view.global;

import android.view.View;

import com.billy.android.loading.Gloading;

/**
 * 全局异常状态页面适配器
 */
public class GlobalAdapter implements Gloading.Adapter {
    private final String HIDE_LOADING_STATUS_MSG = "hide_loading_status_msg";
    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        // A reused view keeps the retry task it was built with; only a newly created view takes
        // holder.getRetryTask().
        GlobalLoadingStatusView loadingStatusView = (convertView != null && convertView instanceof GlobalLoadingStatusView) ? (GlobalLoadingStatusView) convertView : null;
        if (loadingStatusView == null) {
            loadingStatusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        loadingStatusView.setStatus(status);
        loadingStatusView.setMsgViewVisibility(!HIDE_LOADING_STATUS_MSG.equals(holder.getData()));
        return loadingStatusView;
    }
}
