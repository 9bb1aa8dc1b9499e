/*
 * Applies shared defaults to a pull-to-refresh layout: classic header and footer when none is set,
 * and no load-more on short content.
 */
package com.ixmenix.baselib.helper;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新控件的通用设置
 */
public class RefreshHelper {

    /**
     * A repeat call leaves existing headers and footers untouched.
     */
    public static void setSmartRefreshSet(SmartRefreshLayout smartRefreshLayout) {
        // 布局中没有指定头部、尾部时使用经典样式
        if (smartRefreshLayout.getRefreshHeader() == null) {
            smartRefreshLayout.setRefreshHeader(new ClassicsHeader(smartRefreshLayout.getContext()));
        }
        if (smartRefreshLayout.getRefreshFooter() == null) {
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(smartRefreshLayout.getContext()));
        }
        // 内容不满一页时不能上拉加载
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
    }
}
