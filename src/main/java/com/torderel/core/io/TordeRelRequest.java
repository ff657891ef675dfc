package com.torderel.core.io;

/**
 * 创建网络请求接口
 */
public class TordeRelRequest {

    /**
     * A Retrofit service of the given interface on the shared HttpClient.
     */
    public static <T> T create(Class<T> service) {
        return HttpClient.getInstance().getRetrofit().create(service);
    }
}
