package com.lorlaro.sport.common.net.coreprogress.listener;

/**
 * 上传/下载进度回调，在网络线程调用
 */
public interface ProgressListener {
    /**
     * @param currentBytes  已传输字节数
     * @param contentLength 总字节数，未知时为 -1
     * @param done          是否完成
     * @param tag           请求时带入的 tag，可能为 null
     */
    void onProgress(long currentBytes, long contentLength, boolean done, Object tag);

    /**
     * 传输失败
     */
    void failed();
}
