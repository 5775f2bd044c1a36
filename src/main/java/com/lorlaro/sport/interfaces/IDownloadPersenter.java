/*
 * Presenter contract for starting a download from a URL and a name, optionally with a String tag,
 * and a ProgressListener.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;

public interface IDownloadPersenter {
    void download(String url,String name,ProgressListener listener);
    void download(String url,String tag,String name,ProgressListener listener);
}
