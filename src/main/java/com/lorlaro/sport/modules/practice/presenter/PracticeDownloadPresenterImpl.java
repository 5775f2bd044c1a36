/*
 * Connects the practice download view to PracticeDownloadModelImpl for MP3 files. Downloads report
 * through TransactionListener callbacks that carry the caller's tag. The record lookup and insert
 * report through the shared handler, which turns a message into loadMp3Callback, while
 * mp3existsSync returns the record directly. Every method uses the model field, so initModel must
 * run first.
 */
package com.lorlaro.sport.modules.practice.presenter;

import android.os.Handler;
import android.os.Message;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.model.IPracticeDownloadModel;
import com.lorlaro.sport.modules.practice.model.PracticeDownloadModelImpl;
import com.lorlaro.sport.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.sport.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.sport.modules.practice.vo.request.PracticeDownloadRequest;

public class PracticeDownloadPresenterImpl extends BasePresenter<IPracticeDownloadView> implements IPracticeDownloadPresenter {


    private IPracticeDownloadModel iPracticeDownloadModel;

    public PracticeDownloadPresenterImpl(IPracticeDownloadView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        iPracticeDownloadModel = new PracticeDownloadModelImpl();
    }


    @Override
    public void downloadMp3(final PracticeDownloadRequest request, final Object tag) {
        iPracticeDownloadModel.downloadMp3(request, new TransactionListener() {
            @Override
            public void onSuccess(String result, final Object tag) {
                super.onSuccess(result, tag);
                // The model's result is a status word: "ok" reports success with the request's own
                // download URL, "error" reports failure, and any other string produces no view
                // callback.
                switch (result) {
                    case "ok":
                        // tag here is the listener's parameter, which shadows the method's own tag
                        // argument.
                        mView.downloadMp3Callback(request.downloadUrl, tag);
                        break;
                    case "error":
                        mView.downloadMp3ErrorCallback(tag);
                        break;
                }
            }
        }, tag);
    }

    @Override
    public void mp3exists(LoadMp3Request request, String tag) {
        // Returns at once; any result comes back through handler, which acts only on messages
        // whose what is 1.
        iPracticeDownloadModel.mp3exists(request, handler, tag);

    }

    @Override
    public DownloadBean mp3existsSync(LoadMp3Request request, String tag) {
        return iPracticeDownloadModel.mp3existsSync(request, tag);
    }

    @Override
    public void mp3insert(DownloadBean bean, int type) {
        iPracticeDownloadModel.mp3insert(bean, handler, type);

    }


    /**
     * Messages with what 1 must carry a DownloadBean in obj and the tag as a string under "tag" in
     * the data bundle; other values of what are dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    DownloadBean downloadBean = (DownloadBean) msg.obj;
                    String tag = msg.getData().getString("tag");
                    mView.loadMp3Callback(downloadBean,tag);
                    break;
            }
        }
    };


    @Override
    public void downloadMp3New(String url, final Object tag) {
        // Unlike downloadMp3, here the view receives the model's result string in place of a URL;
        // failures report downloadMp3ErrorCallback with the listener's tag.
        iPracticeDownloadModel.downloadMp3New(url, new TransactionListener() {
            @Override
            public void onSuccess(String result, Object tag) {
                super.onSuccess(result, tag);
                mView.downloadMp3Callback(result,tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                super.onFailure(e, tag);
                mView.downloadMp3ErrorCallback(tag);
            }
        }, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        iPracticeDownloadModel.cancleTag(onTagCalcelListener,tag);
    }
}
