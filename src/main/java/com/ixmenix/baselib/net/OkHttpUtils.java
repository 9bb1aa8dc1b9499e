/*
 * Builds the app's OkHttpClient from one lazily configured builder, held by a holder-class
 * singleton. The client has 15-second timeouts, a body-level logger, the header and offline
 * interceptor at application level, and OfflineCacheInterceptor at network level.
 */
package com.ixmenix.baselib.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtils {
    private OkHttpClient.Builder builder;

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        return OkHttpClientHolder.instance;
    }

    public OkHttpClient initClient() {
        // The builder is set up only on the first call; later calls build new clients from the
        // same settings.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.level(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(logging);
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);

            builder.addInterceptor(new NetCacheInterceptor());
            builder.addNetworkInterceptor(new OfflineCacheInterceptor());
        }
        return builder.build();
    }

    private static class OkHttpClientHolder {
        private static OkHttpUtils instance = new OkHttpUtils();
    }

    /**
     * Each log line reaches this logger and is dropped, so BODY level still reads bodies but
     * prints nothing.
     */
    private class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
        }
    }
}
