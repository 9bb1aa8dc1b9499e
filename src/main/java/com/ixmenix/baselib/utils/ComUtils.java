/*
 * Small app helpers: the app label, its version from the package manager, and opening the dialer.
 */
package com.ixmenix.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ComUtils {

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 当前应用的版本号
     */
    public static int versionCode() {
        PackageInfo info = packageInfo();
        // Returns 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前应用的版本名称
     */
    public static String versionName() {
        PackageInfo info = packageInfo();
        // Falls back to an empty string the same way.
        return info == null ? "" : info.versionName;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the number, e.g. tel:123, and needs no call permission.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static PackageInfo packageInfo() {
        // Needs ContextUtils.init to have run; otherwise getApp() is null.
        Context context = ContextUtils.getApp();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
