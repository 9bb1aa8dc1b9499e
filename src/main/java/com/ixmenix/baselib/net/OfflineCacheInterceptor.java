/*
 * Rewrites every response so OkHttp's cache may keep it for 60 seconds.
 */
package com.ixmenix.baselib.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 给网络响应加上缓存时间，供无网络时读取缓存
 */
public class OfflineCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=60")
                .build();
    }
}
