package com.lorlaro.sport.listener;

/**
 * Upload result callback; on success it receives the remote path.
 */
public abstract class FileUploadListener {

    /***
     * 失败回调
     * @param msg   失败msg
     */
    public abstract void onFailure(String msg);

    /***
     * 成功回调
     * @param path  成功后返回的网络地址
     */
    public abstract void onSuccess(String path);

}
