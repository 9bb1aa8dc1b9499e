/*
 * Holds one Retrofit instance, created when the holder class first loads, and creates service
 * proxies from it. The base URL comes from the api.base.url system property, with a fixed
 * fallback.
 */
package com.ixmenix.baselib.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    private Retrofit retrofit;

    private RetrofitClient() {
        this.retrofit = createRetrofit();
    }

    public static RetrofitClient getInstance() {
        return RetrofitClientHolder.instance;
    }

    public <T> T createService(Class<T> cls) {
        return retrofit.create(cls);
    }

    private Retrofit createRetrofit() {
        // The scalars converter comes before Gson so String bodies are read as plain text;
        // validateEagerly checks every method of a service interface when createService is called
        // instead of on first use.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://api.example"))
                .client(OkHttpUtils.getInstance().initClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .validateEagerly(true).build();
    }

    private static class RetrofitClientHolder {
        private static RetrofitClient instance = new RetrofitClient();
    }

}
