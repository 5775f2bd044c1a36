/*
 * Presenter for untagged progress downloads. It hands each request to a DownloadModelImpl and
 * turns the model's string result into either a view callback or a listener failure. initModel
 * must run before download, because the model field stays null until then.
 */
package com.lorlaro.sport.common.net.download;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.interfaces.IDownloadModel;
import com.lorlaro.sport.interfaces.IDownloadPersenter;
import com.lorlaro.sport.interfaces.IDownloadView;

/**
 * 带进度的文件下载。下载处理器以 "ok"/"error" 回调结果：
 * ok 时通知 view（如有），error 时回调 listener.failed()
 */
public class DownloadPresenterImpl extends BasePresenter<IDownloadView> implements IDownloadPersenter {

    private IDownloadModel iDownloadModel;

    public DownloadPresenterImpl() {
        // Without a view, success is silent and only failures reach the listener.
        super(null);
    }

    public DownloadPresenterImpl(IDownloadView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initModel() {
        iDownloadModel = new DownloadModelImpl();
    }

    /**
     * 保存到默认目录 GJConstant.APP_MUSIC
     */
    @Override
    public void download(String url, String name, ProgressListener listener) {
        iDownloadModel.download(url, name, listener, resultListener(listener));
    }

    /**
     * 保存为 dir 目录下的 fileName
     */
    @Override
    public void download(String url, String fileName, String dir, ProgressListener listener) {
        iDownloadModel.download(url, fileName, dir, listener, resultListener(listener));
    }

    /**
     * A new listener is built for each request and holds that request's ProgressListener, so a
     * failure reaches the right one. Any result other than "ok", null included, counts as failure.
     * With a null listener, a failure is silent.
     */
    private TransactionListener resultListener(final ProgressListener listener) {
        return new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                if ("ok".equals(result)) {
                    if (mView != null) {
                        mView.downlaodCallback();
                    }
                } else if (listener != null) {
                    listener.failed();
                }
            }
        };
    }
}
