package com.torderel.core.io;

/**
 * Creates the Retrofit services of the gateway on the shared HttpClient.
 */
public class TordeRelRequest {

    public static <T> T create(Class<T> service) {
        return HttpClient.getInstance().getRetrofit().create(service);
    }
}
