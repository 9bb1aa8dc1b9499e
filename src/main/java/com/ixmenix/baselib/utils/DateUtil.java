/*
 * Millisecond time helpers for whole days and pattern formatting.
 */
package com.ixmenix.baselib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 毫秒数折合的整天数（不足一天的部分舍去）
     */
    public static int getDayInt(long millis) {
        // For example, 90,000,000 ms over 86,400,000 ms per day gives 1.
        return (int) (millis / (24 * 60 * 60 * 1000L));
    }

    /**
     * 按 pattern 格式化时间戳
     */
    public static String longToString(long millis, String pattern) {
        // A new formatter per call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
