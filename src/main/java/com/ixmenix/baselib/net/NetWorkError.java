/*
 * Sorts a request failure into a network or data error and reports it to the ModelImpl.
 */
package com.ixmenix.baselib.net;

import com.ixmenix.baselib.mvp.ModelImpl;

import java.io.IOException;

import retrofit2.HttpException;

public class NetWorkError {

    /**
     * 网络异常（连接、超时、HTTP错误）显示错误页，其它（如数据解析）提示并按数据错误处理
     */
    public static void dealError(ModelImpl modelImpl, Throwable e) {
        // HttpException covers non-2xx responses; IOException covers connection and timeout
        // failures.
        if (e instanceof IOException || e instanceof HttpException) {
            modelImpl.onError();
        } else {
            modelImpl.onMessage("数据解析错误");
            modelImpl.onDataError(false);
        }
    }
}
