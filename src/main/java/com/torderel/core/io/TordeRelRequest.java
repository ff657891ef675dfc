package com.torderel.core.io;

import java.util.concurrent.TimeUnit;

/**
 * 创建网络请求接口: Retrofit services on the shared HttpClient.
 */
public class TordeRelRequest {

    /**
     * A service on the shared Retrofit.
     */
    public static <T> T create(Class<T> service) {
        return HttpClient.getInstance().getRetrofit().create(service);
    }

    /**
     * A service whose calls give up after the given number of seconds.
     */
    public static <T> T create(Class<T> service, int timeoutSeconds) {
        HttpClient client = HttpClient.getInstance();
        return client.getRetrofit(client.getOkHttpClient().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()).create(service);
    }
}
