/*
 * Keeps a static Application reference that utilities read for a context.
 */
package com.ixmenix.baselib.utils;

import android.app.Application;

/**
 * 持有应用的 Application，供工具类取得 Context
 */
public class ContextUtils {
    /**
     * Null until init runs; the Application lives as long as the process.
     */
    private static Application sApplication;

    /**
     * 在 Application.onCreate 中调用
     */
    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApp() {
        return sApplication;
    }
}
