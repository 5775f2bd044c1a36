/*
 * Attaches progress reporting to OkHttp traffic. For downloads it returns a cloned client whose
 * network interceptor wraps each response body in ProgressResponseBody. For uploads it wraps a
 * request body in ProgressRequestBody. Progress then reaches the listener while the body is read
 * or written.
 */
package com.lorlaro.sport.common.net.coreprogress.helper;

import com.lorlaro.sport.common.net.coreprogress.body.ProgressRequestBody;
import com.lorlaro.sport.common.net.coreprogress.body.ProgressResponseBody;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 给请求体/OkHttpClient 加上进度监听
 */
public class ProgressHelper {

    /**
     * 下载：返回一个克隆的 client，其响应体读取时回调进度
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, ProgressListener progressListener) {
        return addProgressResponseListenerWithTag(client, progressListener, null);
    }

    public static OkHttpClient addProgressResponseListenerWithTag(OkHttpClient client, final ProgressListener progressListener, final Object tag) {
        // The clone leaves the caller's client without the interceptor. Each call of this method
        // builds a new clone with its own interceptor.
        OkHttpClient clone = client.clone();
        // As a network interceptor it wraps the body as it comes off the wire. Every network
        // response made through this client reports to the same listener and tag.
        clone.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener, tag))
                        .build();
            }
        });
        return clone;
    }

    /**
     * 上传：包装请求体，写出时回调进度
     */
    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, ProgressListener progressListener) {
        // Without a tag, the listener receives null as its tag.
        return new ProgressRequestBody(requestBody, progressListener, null);
    }

    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, ProgressListener progressListener, Object tag) {
        return new ProgressRequestBody(requestBody, progressListener, tag);
    }
}
