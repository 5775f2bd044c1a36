/*
 * Base for the network center. It keeps headers added to every request, plus a static, thread-safe
 * set of keys for requests in flight that is shared by all instances. The constructor calls
 * initHttpClient, so each subclass builds its client during construction.
 */
package com.lorlaro.sport.base;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络中心基类：共用的请求头和进行中的请求。子类在 initHttpClient 里建好客户端，构造时即调用。
 */
public abstract class BaseNetCenter {

    /** 进行中的请求（键为请求的字符串），结束时由各 Handler 移除 */
    public static Set<String> reqs = ConcurrentHashMap.newKeySet();

    /** 每个请求都带上的请求头 */
    protected Map<String, String> baseHeader = new ConcurrentHashMap<>();

    protected BaseNetCenter() {
        // This runs inside the superclass constructor before the subclass's field initializers, so
        // a subclass field set at its declaration is still unset here; baseHeader is already set.
        initHttpClient();
    }

    protected abstract void initHttpClient();

    public void setHeader(String key, String value) {
        // Null keys and values are skipped because ConcurrentHashMap throws NullPointerException
        // on them.
        if (key != null && value != null) {
            baseHeader.put(key, value);
        }
    }

    public void removeHeader(String key) {
        baseHeader.remove(key);
    }

    public abstract void removeAllHeaders();

    public abstract void clearRequestQueue(Context context);
}
