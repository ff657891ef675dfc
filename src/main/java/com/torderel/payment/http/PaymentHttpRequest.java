/*
 * Builds Retrofit service proxies on top of PaymentHttpTask's setup. The one-argument variant
 * reuses the task's cached Retrofit. The others take a freshly built client's builder, change its
 * read timeout in seconds, and build a new Retrofit on every call, so their proxies share no
 * client with the cached one. The progress variant also adds a network interceptor that wraps each
 * response body so that reading it reports byte counts to a PaymentProgressListener.
 */
package com.torderel.payment.http;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求体封装
 */
public class PaymentHttpRequest {


    /**
     * 创建一个HttpRequest的对象
     * 使用默认配置的OkHttpClient
     *
     * @param service 服务接口
     * @param <T>     服务接口泛型
     * @return 最终创建的实体
     */
    public static <T> T create(Class<T> service) {
        return PaymentHttpTask.getInstance().getRetrofit().create(service);
    }

    /**
     * 创建一个HttpRequest的对象
     *
     * @param service 服务接口
     * @param <T>     服务接口泛型
     * @return 最终创建的实体
     */
    public static <T> T create(Class<T> service, int readTimeOut) {
        PaymentHttpTask task = PaymentHttpTask.getInstance();
        // newBuilder keeps the cookie jar, interceptors and the other timeouts; for example,
        // readTimeOut 60 gives a 60-second read timeout with connect still at 10 and write at 20.
        OkHttpClient.Builder builder = task.getOkHttpClient().newBuilder();
        builder.readTimeout(readTimeOut, TimeUnit.SECONDS);
        return task.getRetrofit(builder.build()).create(service);
    }

    /**
     * 创建一个HttpRequest的对象
     *
     * @param service          服务接口
     * @param progressListener 上传或者下载文件处理进度
     * @param <T>              服务接口泛型
     * @return 最终创建的实体
     */
    public static <T> T create(Class<T> service, final PaymentProgressListener progressListener, int readTimeOut) {
        PaymentHttpTask task = PaymentHttpTask.getInstance();
        OkHttpClient.Builder builder = task.getOkHttpClient().newBuilder();
        builder.readTimeout(readTimeOut, TimeUnit.SECONDS);
        // With a null listener this variant builds the same client as the two-argument create.
        if (progressListener != null) {
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            });
        }
        return task.getRetrofit(builder.build()).create(service);
    }

    /**
     * Passes content type and length through from the wrapped body, and counts bytes as the caller
     * reads from source().
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final PaymentProgressListener paymentProgressListener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, PaymentProgressListener progressListener) {
            this.responseBody = responseBody;
            this.paymentProgressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wraps the source once, so repeated calls return the same buffer and the running
            // total is not reset to zero by a second wrapper.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Reports after every read, including the final read that returns -1, where
                    // isDone is true. For example, reads of 600 and 400 bytes from a 1000-byte
                    // body, then -1, report (600, 1000, false), (1000, 1000, false) and (1000,
                    // 1000, true).
                    paymentProgressListener.update(new PaymentProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1));
                    return bytesRead;
                }
            };
        }
    }

}
