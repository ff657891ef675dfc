/*
 * Holds the shared network setup for payment calls: a lazily created singleton with a header map
 * that can be changed, a factory for OkHttpClient instances, and a cached Retrofit built on
 * API_URL. Every client uses PaymentCookieManager's single instance as its cookie jar, so cookies
 * are shared across the clients it builds. HeaderInterceptor reads the header map as each request
 * is sent, so setHeadMap changes also apply to later requests on clients already built.
 */
package com.torderel.payment.http;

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

/**
 * <p>网络请求封装层</p>
 */
public class PaymentHttpTask {
    /**
     * Read each time a Retrofit is built, and by PaymentCookieManager.getCookie to pick the cookie
     * host; a Retrofit built earlier keeps the old base URL.
     */
    public static String API_URL = "https://api.vendor.example/";
    public static String H5_URL = "https://api.vendor.example/";
    /**
     * The three timeouts are in seconds.
     */
    public static final int CONNECTION_TIME_OUT = 10;
    public static final int READ_TIME_OUT = 25;
    public static final int WRITE_TIME_OUT = 20;
    private HashMap<String, String> mHeadMap;
    static volatile PaymentHttpTask instance;
    private Retrofit retrofit;

    public PaymentHttpTask() {
        mHeadMap = new HashMap<>();
    }

    public static PaymentHttpTask getInstance() {
        if (null == instance) {
            synchronized (PaymentHttpTask.class) {
                if (instance == null) {
                    instance = new PaymentHttpTask();
                }
            }
        }
        return instance;
    }

    public void setHeadMap(String headStr, String valStr) {
        // A put with an existing key replaces that header's value.
        mHeadMap.put(headStr, valStr);
    }

    public void setHeadMap(Map<String, String> map) {
        mHeadMap.putAll(map);
    }

    public Map<String, String> getHeaderMap() {
        return mHeadMap;
    }


    public Retrofit getRetrofit() {
        // Built on the first call and reused after that.
        if (retrofit == null) {
            retrofit = getRetrofit(getOkHttpClient());
        }
        return retrofit;
    }

    /**
     * 创建一个OkHttpClient
     *
     * @return OkHttpClient
     */
    OkHttpClient getOkHttpClient() {
        // Application interceptors run in the order they are added, so ExceptionInterceptor wraps
        // IOExceptions thrown by HeaderInterceptor or the network, and the logging interceptor
        // sees the wrapped exception.
        return new OkHttpClient.Builder()
                .cookieJar(PaymentCookieManager.getInstance())
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new ExceptionInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }


    public OkHttpClient getOkHttpClientForFresco() {
        // Has no ExceptionInterceptor, and leaves read and write timeouts at OkHttp's defaults.
        return new OkHttpClient.Builder()
                .cookieJar(PaymentCookieManager.getInstance())
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .build();
    }


    private HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // 只记录请求行和响应码，不把header(cookie)和body写进日志
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    synchronized Retrofit getRetrofit(OkHttpClient okHttpClient) {
        // Builds a new Retrofit on each call; createAsync makes the Rx calls run on OkHttp's own
        // dispatcher threads.
        return new Retrofit.Builder()
                .baseUrl(API_URL)
                .client(okHttpClient)
                //解析方法,gson转换
                .addConverterFactory(GsonConverterFactory.create())
                //RxJava Call Adapter
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    /**
     * 将请求中的IOException包装成带url的HttpIOExceptionWrapper
     */
    private static class ExceptionInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            try {
                // Any IOException from later interceptors or the network is rethrown with the
                // request URL attached, so the failure shows which URL it came from.
                return chain.proceed(request);
            } catch (IOException e) {
                String url = request.url().toString();
                throw new HttpIOExceptionWrapper(url, e);
            }
        }
    }

    /**
     * HEAD头
     */
    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException, WalletException {
            // header() replaces headers of the same name. Map entries are applied first, so the
            // fixed Referer and Content-Type below override any map entries with those names.
            Request.Builder requestBuilder = chain.request().newBuilder();
            //add head
            for (String key : mHeadMap.keySet()) {
                requestBuilder.header(key, mHeadMap.get(key));
            }
            //set referer and content-type
            requestBuilder.header("Referer", "http://www.vendor.example");
            requestBuilder.header("Content-Type", "application/json;charset=UTF-8");
            return chain.proceed(requestBuilder.build());
        }
    }

}
