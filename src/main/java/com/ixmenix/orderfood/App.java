/*
 * Registers the application with ContextUtils, which ToastUtils and the disk cache reach through
 * getApp(), and sets GlobalAdapter as Gloading's default.
 */
package com.ixmenix.orderfood;

import android.app.Application;

import com.billy.android.loading.Gloading;
import com.ixmenix.baselib.utils.ContextUtils;
import com.ixmenix.baselib.view.global.GlobalAdapter;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.init(this);
        Gloading.initDefault(new GlobalAdapter());
    }
}
