/*
 * Builds and caches the Retrofit instance for the app gateway on top of an OkHttp client that
 * shares CookieManager's cookies. Each request passes the logging, exception-wrapping and header
 * interceptors in that order. HeaderInterceptor reads mHeadMap as each request is sent, so headers
 * stored later through setHeadMap still reach later requests after Retrofit is cached.
 */
package com.torderel.core.io;

import com.torderel.core.exceptions.HttpIOExceptionWrapper;
import com.torderel.wallet.kits.core.error.WalletException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {
    public static final int CONNECTION_TIME_OUT = 10; //连接超时时长，单位：秒
    public static final int READ_TIME_OUT = 60; //读取数据超时时长，单位：秒
    public static final int WRITE_TIME_OUT = 20; //写入数据超时时长，单位：秒
    /**
     * This is the Retrofit base URL and the host whose cookies CookieManager.getCookie exports. It
     * is not final, but a Retrofit instance that is already built keeps the old base.
     */
    public static String API_URL = "https://app.vendor.example/api/app-gateway/";
    public static String H5_URL = "https://app.vendor.example/";
    private Retrofit  retrofit;
    /**
     * The field is package-visible and volatile for the double-checked locking in getInstance.
     */
    static volatile HttpClient                instance;
    /**
     * Each header name holds one value, and setting a name again replaces its value.
     */
    private         HashMap<String, String> mHeadMap = new HashMap<>();

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * Entries are never removed here, and a later value replaces an earlier one for the same name.
     */
    public void setHeadMap(String name, String value) {
        mHeadMap.put(name, value);
    }

    public void setHeadMap(Map<String, String> headMap) {
        mHeadMap.putAll(headMap);
    }



    /**
     * Returns the live map rather than a copy, so changes made through it reach the next request.
     */
    public Map<String, String> getHeaderMap() {
        return mHeadMap;
    }

    /**
     * Builds the instance on the first call; later calls return the same instance, even if API_URL
     * changes.
     */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = getRetrofit(getOkHttpClient());
        }

        return retrofit;
    }


    /**
     * Creates a new client on every call. Interceptors run in the order added, so logging sees the
     * request before HeaderInterceptor adds headers, and ExceptionInterceptor wraps IO failures
     * from header setup and the network.
     */
    OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .cookieJar(CookieManager.getInstance())
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new ExceptionInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * This client shares cookies and headers but has no URL-wrapping interceptor, and it sets only
     * the connect timeout, leaving OkHttp's default read and write timeouts.
     */
    public OkHttpClient getOkHttpClientForFresco(){
        return new OkHttpClient.Builder()
                .cookieJar(CookieManager.getInstance())
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    /**设置日志拦截器 */
    private HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        logging.core.api.Logger.d(Boolean.valueOf(false));
        // BASIC covers only the request line and the response status, without headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * Unlike the no-argument getRetrofit, this always builds a new Retrofit. The async call
     * adapter makes Rx calls run on OkHttp's own dispatcher threads.
     */
    synchronized Retrofit getRetrofit(OkHttpClient okHttpClient) {

        return new Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();

    }


    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException, WalletException {
            Request originRequest = chain.request();
            Request.Builder builder = originRequest.newBuilder();
            // header() replaces any value the call already set, so stored headers win over
            // per-call headers of the same name.
            for (String key : mHeadMap.keySet()) {
                builder.header(key, mHeadMap.get(key));
            }

            // These two fixed values are set after the stored map, so they override any entry of
            // the same name in mHeadMap.
            builder.header("Referer", "http://www.vendor.example");
            builder.header("Content-Type", "application/json;charset=UTF-8");
            return chain.proceed(builder.build());
        }
    }

    /**
     * 封装IOException,使异常信息中带有访问时的url
     */
    private static class ExceptionInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            try {
                // Only IOException is wrapped; runtime exceptions pass through unchanged.
                return chain.proceed(request);
            } catch (IOException e) {
                // The wrapper is still an IOException, so OkHttp and Retrofit treat it as an
                // ordinary IO failure and ReqFailedConsumer can recognize it by type.
                throw new HttpIOExceptionWrapper(request.url().toString(), e);
            }
        }
    }
}
