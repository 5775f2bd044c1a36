/*
 * Presenter for tagged downloads. It forwards each request with its tag to a DownloadModelImpl and
 * reports success or failure to the view with that tag, so one view can tell several downloads
 * apart. initModel must run before downloadWithTag.
 */
package com.lorlaro.sport.common.net.download;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.interfaces.IDownloadModel;
import com.lorlaro.sport.interfaces.IDownloadProgressPersenter;
import com.lorlaro.sport.interfaces.IDownloadProgressView;

/**
 * 带 tag 的下载，结果和错误都带回请求时的 tag
 */
public class DownloadProgressPresenterImpl extends BasePresenter<IDownloadProgressView> implements IDownloadProgressPersenter {

    private IDownloadModel iDownloadModel;

    public DownloadProgressPresenterImpl(IDownloadProgressView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        iDownloadModel = new DownloadModelImpl();
    }

    @Override
    public void downloadWithTag(String url, ProgressListener listener, Object tag) {
        iDownloadModel.downloadWithTag(url, listener, resultListener(), tag);
    }

    @Override
    public void downloadWithTag(String url, String name, ProgressListener listener, Object tag) {
        iDownloadModel.downloadWithTag(url, name, listener, resultListener(), tag);
    }

    /**
     * A new listener is built per request. Both outcomes go only to the view; the ProgressListener
     * gets no failed() call from this presenter.
     */
    private TransactionListener resultListener() {
        return new TransactionListener() {
            @Override
            public void onSuccess(String url, Object tag) {
                mView.downlaodWithProgressCallback(tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                mView.downlaodWithProgressError(tag);
            }
        };
    }
}
