/*
 * Update data from the server; appVersion is text and must be converted to an int before it can
 * serve as UpdateAppUtils' serverVersionCode.
 */
package com.ixmenix.orderfood.bean;

/**
 * 版本更新信息
 */
public class UpdateAppBean {

    /**
     * The server's version code, as text.
     */
    private String appVersion;
    private String downloadUrl;
    private String remark;
    private boolean forceUpdate;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
