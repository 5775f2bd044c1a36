/*
 * Implements the upload model by passing each request to inherited upload helpers with a fixed
 * endpoint. General and sport uploads both target URLs.UPLOAD through different helpers. Consult
 * files go to URLs.messageUploadInterface, and the byte-array variant passes no URL. The tag given
 * to uploadWithTag is the handle that cancleTag later uses to cancel that request.
 */
package com.lorlaro.sport.common.net.upload;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.interfaces.IUploadModel;

import java.io.File;

public class UploadModelImpl extends BaseModel implements IUploadModel {

    @Override
    public void upload(File file, ProgressListener listener1, TransactionListener listener) {
        // Calls the inherited overload that takes a URL, not this method, so there is no
        // recursion.
        upload(file,URLs.UPLOAD,listener1,listener);
    }

    public void uploadSport(File file, ProgressListener listener1, TransactionListener listener) {
        uploadSport(file,URLs.UPLOAD,listener1,listener);
    }

    public void uploadConsultFile(File file, ProgressListener listener1, TransactionListener listener) {
        uploadConsultFile(file,URLs.messageUploadInterface,listener1,listener);
    }

    @Override
    public void uploadBype(File file, byte[] imgArr, ProgressListener listener1, TransactionListener listener) {
        upload(file,imgArr,listener1,listener);
    }

    @Override
    public void uploadWithTag(File file, ProgressListener listener1, TransactionListener listener, Object tag) {
        upload(file, URLs.UPLOAD,listener1,listener,tag);
    }

    /**
     * 特指取消上传的方法
     * @param listener
     * @param tag
     */
    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener listener, Object tag) {
        cancleSpecifiedRequestTag(listener,tag);
    }
}
