/*
 * Contract for the model layer that downloads files. Each method takes a URL, an optional name or
 * tag, a ProgressListener and a TransactionListener for the outcome. The withTag variants take an
 * arbitrary Object tag instead of a String one.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;

public interface IDownloadModel {
    void download(final String url,final String name, ProgressListener listener,  TransactionListener callback);
    void download(final String url,final String tag,final String name, ProgressListener listener,  TransactionListener callback);
    void downloadWithTag(String url,ProgressListener listener,TransactionListener callback,Object tag);
    void downloadWithTag(String url,String name,ProgressListener listener,TransactionListener callback,Object tag);
}
