/*
 * Presenter contract for tagged downloads, where an Object tag goes with each request, with or
 * without a file name.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;

public interface IDownloadProgressPersenter {
    void downloadWithTag(String url, ProgressListener listener, Object tag);
    void downloadWithTag(String url,String name,ProgressListener listener,Object tag);
}
