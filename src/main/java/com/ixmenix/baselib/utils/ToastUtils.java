/*
 * Shows short toasts using the application context from ContextUtils.getApp().
 */
package com.ixmenix.baselib.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ContextUtils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
