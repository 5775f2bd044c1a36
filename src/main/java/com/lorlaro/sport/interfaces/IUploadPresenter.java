/*
 * Presenter contract matching IUploadModel without the TransactionListener and without the
 * byte-array variant. It offers upload, tagged upload, and cancleUploadTag, which pairs a tag with
 * a listener.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;

import java.io.File;

public interface IUploadPresenter {
    void upload(File file, ProgressListener listener);
    void uploadWithTag(File file,ProgressListener listener,Object tag);
    void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener listener,Object tag);
}
