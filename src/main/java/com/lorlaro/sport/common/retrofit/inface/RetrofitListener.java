/*
 * Abstract request callback: subclasses handle typed success and string failure, isShow defaults
 * to true, and the code overload does nothing.
 */
package com.lorlaro.sport.common.retrofit.inface;

import java.lang.reflect.Type;

public abstract class RetrofitListener<T> {
    public  boolean isShow;
    {
        isShow = true;
    }

    public Type type;

    public void onFailure(int code, String strJson) {
    }

    public abstract void onFailure(String sttJson);

    public abstract void onSuccess(T data);
}
