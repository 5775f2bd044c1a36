/*
 * Uploads local files through a shared UploadModelImpl and turns each JSON reply into an
 * UploadPhotoResponse. Both static fields are created lazily in get(), so get() must run before an
 * upload method uses iUploadModel. The list overload uploads files one at a time by recursion,
 * starting each only after the previous one succeeds, and stores every returned path on its
 * FileEntity.
 */
package com.lorlaro.sport.http;

import android.app.Activity;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.common.net.upload.UploadModelImpl;
import com.lorlaro.sport.db.bean.FileEntity;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.JsonUtils;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class FileHttp {
    private static FileHttp http;

    /**
     * Shared by every upload method; it is assigned only inside get().
     */
    private static UploadModelImpl iUploadModel;

    /**
     * Besides the instance, also creates the upload model on first use; without this step the
     * upload methods would call a method on null.
     */
    public static FileHttp get() {
        if (http == null) {
            http = new FileHttp();
        }
        if(iUploadModel == null){
            iUploadModel = new UploadModelImpl();
        }
        return http;
    }

    /**
     * Progress and the failed() hook are both ignored here. Errors reach the caller only through
     * the TransactionListener, as a fixed text.
     */
    public void uploadFile(String localPath,Activity activity, final HttpCallBack httpCallBack) {

        iUploadModel.upload(new File(localPath), new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

            }

            @Override
            public void failed() {

            }
        }, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                Timber.e(object);
                // The reply is deserialized straight into UploadPhotoResponse, with no result-code
                // check.
                httpCallBack.onSuccess(JsonUtils.deserialize(object, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                httpCallBack.onFailure("网络异常");
            }
        });
    }
    public void uploadSport(String localPath, final HttpCallBack httpCallBack) {

        iUploadModel.uploadSport(new File(localPath), new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                Timber.d("currentBytes:"+currentBytes+"   contentLength:"+contentLength);
                // Reports a whole percentage: 512 of 2048 bytes gives 512*100f/2048 = 25.0, cast
                // to 25.
                httpCallBack.onLoading((int) (currentBytes*100f/contentLength));
            }

            @Override
            public void failed() {

            }
        }, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                Timber.e(object);
                // As with single files, the reply becomes an UploadPhotoResponse without a code
                // check.
                httpCallBack.onSuccess(JsonUtils.deserialize(object, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                httpCallBack.onFailure("网络异常");
            }
        });
    }


    /**
     * 上传文件
     * @param httpCallBack
     */
    public void uploadFile(final List<FileEntity> list,final int position,Activity activity, final HttpCallBack httpCallBack) {
        // position is the index of the next file. Three files upload at positions 0, 1 and 2;
        // position 3 then reports success with an empty string. An empty list succeeds at once.
        if(position<list.size()){
            uploadFile(list.get(position).getLocalpath(),null, new HttpCallBack<UploadPhotoResponse>() {
                @Override
                public void onSuccess(UploadPhotoResponse uploadPhotoResponse) {
                    // Each path is saved before the next upload starts. A later failure stops the
                    // chain, and entries already uploaded keep their netpath.
                    list.get(position).setNetpath(uploadPhotoResponse.img_path);
                    uploadFile(list,position+1, activity,httpCallBack);
                }

                @Override
                public void onFailure(String error) {
                    // The first error ends the chain; files after the failed one are never
                    // attempted.
                    httpCallBack.onFailure(error);
                }
            });
        }else{
            httpCallBack.onSuccess("");
        }
    }


}
