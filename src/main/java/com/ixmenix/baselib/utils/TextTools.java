/*
 * Static helper that delegates empty-string checks to Android's TextUtils.isEmpty.
 */
package com.ixmenix.baselib.utils;

import android.text.TextUtils;

public class TextTools {

    /**
     * 字符串是否为 null 或空
     */
    public static boolean checkIsEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
