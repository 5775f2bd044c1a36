/*
 * Contract for the model layer that uploads files. It offers a plain upload, a variant that also
 * takes a byte array, and a tagged upload, each taking a ProgressListener and a
 * TransactionListener. cancleTag takes a tag with an OkHttpNetCenter.OnTagCalcelListener.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;

import java.io.File;

public interface IUploadModel {
    void upload(File file, ProgressListener listener, TransactionListener callback);
    void uploadBype(File file, byte[] bytes, ProgressListener progressListener, TransactionListener callback);
    void uploadWithTag(File file, ProgressListener progressListener, TransactionListener callback, Object tag);
    void cancleTag(OkHttpNetCenter.OnTagCalcelListener listener, Object tag);
}
