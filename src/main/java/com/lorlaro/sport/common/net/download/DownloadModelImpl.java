/*
 * Implements the download model by passing each request straight to the progress download methods
 * inherited from BaseModel. The overloads differ only in whether a file name, a target directory
 * or a tag is given. Completion goes to the TransactionListener and byte progress goes to the
 * ProgressListener.
 */
package com.lorlaro.sport.common.net.download;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.interfaces.IDownloadModel;

/**
 * 带进度的下载，转给 BaseModel 的下载方法
 */
public class DownloadModelImpl extends BaseModel implements IDownloadModel {

    @Override
    public void download(String url, String name, ProgressListener listener, TransactionListener callback) {
        downloadAsycProgress(url, name, listener, callback);
    }

    /**
     * 保存为 dir 目录下的 fileName
     */
    @Override
    public void download(String url, String fileName, String dir, ProgressListener listener, TransactionListener callback) {
        downloadAsycProgress(url, fileName, dir, listener, callback);
    }

    @Override
    public void downloadWithTag(String url, ProgressListener listener, TransactionListener callback, Object tag) {
        // This overload passes no file name, so naming is left to the base method.
        downloadAsycProgressWithTag(url, listener, callback, tag);
    }

    @Override
    public void downloadWithTag(String url, String name, ProgressListener listener, TransactionListener callback, Object tag) {
        downloadAsycProgressWithTag(url, name, listener, callback, tag);
    }
}
