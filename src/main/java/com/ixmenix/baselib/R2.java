/*
 * Re-exposes six base layout view ids as R2.id constants. Each value only forwards its R.id value,
 * so a renamed or removed layout id must be changed here too.
 */
package com.ixmenix.baselib;

/**
 * ButterKnife 注解用的 id 常量，与 R.id 取值相同
 */
public final class R2 {
    public static final class id {
        public static final int base_start_iv = R.id.base_start_iv;
        public static final int base_start_tv = R.id.base_start_tv;
        public static final int base_center_tv = R.id.base_center_tv;
        public static final int base_end_tv = R.id.base_end_tv;
        public static final int base_end_first_iv = R.id.base_end_first_iv;
        public static final int base_end_second_iv = R.id.base_end_second_iv;
    }
}
