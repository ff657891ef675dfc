/*
 * Builds Retrofit service proxies from the shared HttpClient, either on its own OkHttp client or
 * on a copy with one timeout for connect, read and write. The third form also adds a network
 * interceptor that swaps each response body for ProgressBody. ProgressBody counts bytes as the
 * caller reads them and sends a Progress to the listener after every read.
 */
package com.torderel.core.io;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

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
        // newBuilder keeps the shared client's connection pool and interceptors and changes only
        // the three timeouts, so the shared client itself stays as it was.
        return client.getRetrofit(client.getOkHttpClient().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()).create(service);
    }

    /**
     * A service with the given timeout whose response bodies report each read to the listener
     * (bytes read so far, content length, done at the end), for downloads.
     */
    public static <T> T create(Class<T> service, final ProgressListener listener, int timeoutSeconds) {
        HttpClient client = HttpClient.getInstance();
        return client.getRetrofit(client.getOkHttpClient().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build()).create(service);
    }

    private static final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and kept, so repeated source() calls continue one stream
            // and one running total.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        // The -1 that marks the end is not added. For a 9192-byte body read as
                        // 8192, then 1000, then -1, the listener gets 8192, then 9192, and finally
                        // 9192 with done set.
                        read += count != -1 ? count : 0;
                        if (listener != null) {
                            // contentLength() is -1 when the server sent no length.
                            listener.update(new Progress(read, body.contentLength(), count == -1));
                        }
                        return count;
                    }
                });
            }
            return source;
        }
    }
}
