/*
 * Adds authorization and app/device identification headers to each request while the device is
 * online. When offline, it rewrites the request so OkHttp answers only from its cache, accepting
 * entries up to thirty days stale.
 */
package com.ixmenix.baselib.net;

import android.os.Build;

import com.ixmenix.baselib.user.UserManager;
import com.ixmenix.baselib.utils.ContextUtils;
import com.ixmenix.baselib.utils.NetworkUtils;
import com.ixmenix.baselib.utils.cache.CacheDiskStaticUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetCacheInterceptor implements Interceptor {

    public static final String HEADER_MOBILE_ID = "mobileID";

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (NetworkUtils.isConnected(ContextUtils.getApp())) {
            Request.Builder builder = chain.request().newBuilder();

            builder.addHeader("Content-Type", "application/json;charset=UTF-8");
            builder.addHeader("authorization", UserManager.getInstance().getUserAuth());
            builder.addHeader("appName", "shiguangyuwei");
            builder.addHeader("appVersion", "4");
            builder.addHeader("osType", "Android");
            // An absent stored mobile id is sent as an empty value, since OkHttp rejects null
            // header values.
            builder.addHeader(HEADER_MOBILE_ID, CacheDiskStaticUtils.getString("mobileID") == null ? "" : CacheDiskStaticUtils.getString("mobileID"));
            builder.addHeader("mobileType", Build.MODEL == null ? "" : Build.MODEL);
            return chain.proceed(builder.build());

        } else {
            Request request = chain.request();
            // 无网络时，只使用缓存，缓存有效期为30天
            int maxStale = 60 * 60 * 24 * 30;
            // max-stale is 60·60·24·30 = 2,592,000 seconds; with only-if-cached, OkHttp returns a
            // 504 response rather than using the network when no usable cache entry exists.
            return chain.proceed(request.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build());
        }
    }
}
