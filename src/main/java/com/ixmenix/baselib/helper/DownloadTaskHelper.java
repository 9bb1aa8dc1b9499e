/*
 * Keeps the id of the one tracked DownloadManager task in the disk cache under a single key, so
 * any UpdateHelper and its receivers can find, match and clear it.
 */
package com.ixmenix.baselib.helper;

import com.ixmenix.baselib.utils.cache.CacheDiskStaticUtils;

public class DownloadTaskHelper {


    /**
     * 获取下载任务ID
     */
    public static long getDownloadTaskId() {
        // With nothing stored, the default "0" gives id 0.
        return Long.parseLong(CacheDiskStaticUtils.getString("downloadId", "0"));

    }

    /**
     * 移除下载任务存储
     */
    public static void removeDownloadTaskId() {
        CacheDiskStaticUtils.remove("downloadId");
    }

    /**
     * 存储下载任务ID
     */
    public static void saveDownloadTaskId(long downloadId) {
        CacheDiskStaticUtils.put("downloadId", String.valueOf(downloadId));
    }
}
