/*
 * Starts uploads through UploadModelImpl and turns their results into IUploadView calls.
 * Successful bodies are logged, deserialized into UploadPhotoResponse and handed to the view.
 * Failures go to hideProgressFailure or uploadWithTagCallbackError, depending on the method. The
 * tagged variant passes its tag through to the view so each callback can be matched to its file,
 * and cancleUploadTag cancels by that same tag.
 */
package com.lorlaro.sport.common.net.upload;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.interfaces.IUploadPresenter;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.JsonUtils;

import java.io.File;

import timber.log.Timber;

public class UploadPresenterImpl extends BasePresenter<IUploadView> implements IUploadPresenter {

    /**
     * Assigned only in initModel, so that method must have run before any upload call, or the call
     * throws NullPointerException.
     */
    private UploadModelImpl iUploadModel;


    public UploadPresenterImpl(IUploadView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        iUploadModel = new UploadModelImpl();
    }

    @Override
    public void upload(File file, ProgressListener listener1) {
        iUploadModel.upload(file, listener1, new TransactionListener(mView) {

            @Override
            public void onSuccess(String obj) {
                // The raw response is logged at error level before parsing.
                Timber.e(obj);
                mView.uploadCallback(JsonUtils.deserialize(obj, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                mView.hideProgressFailure("上传失败");
            }
        });
    }

    public void uploadConsultFile(File file, ProgressListener listener1) {
        iUploadModel.uploadConsultFile(file, listener1, new TransactionListener(mView) {

            @Override
            public void onSuccess(String obj) {
                Timber.e(obj);
                mView.uploadCallback(JsonUtils.deserialize(obj, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                // Unlike upload, a failed consult file reports through the tagged error callback
                // with a null tag instead of a failure message.
                mView.uploadWithTagCallbackError(null);
            }
        });
    }

    public void uploadBype(File file, byte[] imgArr, ProgressListener listener1) {
        iUploadModel.uploadBype(file, imgArr, listener1, new TransactionListener(mView) {

            @Override
            public void onSuccess(String obj) {
                Timber.e(obj);
                mView.uploadCallback(JsonUtils.deserialize(obj, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                mView.hideProgressFailure("上传失败");
            }
        });
    }

    @Override
    public void uploadWithTag(File file, ProgressListener listener1, Object tag) {
        // Uses the no-argument listener and overrides the callbacks that carry a tag, so each
        // result arrives with the tag passed in below.
        iUploadModel.uploadWithTag(file, listener1, new TransactionListener() {
            @Override
            public void onSuccess(String obj, Object tag) {
                // The base handling runs before the view sees the parsed response.
                super.onSuccess(obj, tag);
                mView.uploadWithTagCallback(JsonUtils.deserialize(obj, UploadPhotoResponse.class), tag);
            }

            @Override
            public void onFailure(NetWorkException netWorkException, Object tag) {
                super.onFailure(netWorkException, tag);
                mView.uploadWithTagCallbackError(tag);
            }
        }, tag);
    }

    @Override
    public void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener listener, Object tag) {
        iUploadModel.cancleTag(listener,tag);
    }
}
