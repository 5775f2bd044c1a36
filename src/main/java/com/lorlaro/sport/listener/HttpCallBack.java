package com.lorlaro.sport.listener;

/**
 * onStart and onLoading are optional no-ops, while failure and success must be implemented.
 */
public abstract class HttpCallBack<T> {

    public void onStart() {
    }

    /**
     * 回调请求进度
     *
     * @param progress 百分比进度
     */
    public void onLoading(int progress) {
    }

    /**
     * 错误回调
     *
     * @param text 错误内容
     */
    public abstract void onFailure(String text);


    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);
}
