/*
 * OkHttp3 interceptor that adds a fixed set of headers to every request. The set is filled only
 * through Builder before the interceptor is handed out.
 */
package com.lorlaro.sport.common.net.retrofit;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头
 */
public class HttpBaseParamsInterceptor implements Interceptor {
    private final Map<String, String> headerParams = new LinkedHashMap<>();

    private HttpBaseParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParams.entrySet()) {
            // header() replaces any header of the same name already on the request, so these
            // values override per-request ones. Headers are applied in the order they were added.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {
        private final HttpBaseParamsInterceptor interceptor = new HttpBaseParamsInterceptor();

        public Builder addHeaderParam(String key, String value) {
            // Adding an existing key again overwrites it, so the last value added is the one sent.
            interceptor.headerParams.put(key, value);
            return this;
        }

        public HttpBaseParamsInterceptor build() {
            // Each call returns the same instance, and any later addHeaderParam calls still change
            // it.
            return interceptor;
        }
    }
}
