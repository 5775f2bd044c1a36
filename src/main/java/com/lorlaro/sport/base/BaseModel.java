/*
 * Gives models one entry point to networking. GET and POST wrap the caller's listener in a
 * TransactionOkHttpStringHandler and go through the OkHttpNetCenter singleton, showing a "please
 * wait" progress on the attached view when one is set. Downloads wrap the listener in a download
 * handler bound to a file name, which is taken from the URL when none is passed, and the tagged
 * variants can later be cancelled by that tag. Uploads hand the file's name and path to
 * OssServiceUtil. Headers live on the shared net center, so they apply to every later request from
 * any model.
 */
package com.lorlaro.sport.base;

import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.TransactionOkHttpDownloadHandler;
import com.lorlaro.sport.common.net.TransactionOkHttpProgressDownloadHandler;
import com.lorlaro.sport.common.net.TransactionOkHttpStringHandler;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.common.net.oss.OssServiceUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过接篇，为Presenter服务，提供数据处理 Activity(Fragment)-> Presenter -> Model
 *
 */

public abstract class BaseModel {
    /**
     * getClass returns the runtime subclass, so the tag names the concrete model.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Leaves iBaseView null, so requests made through this model show no progress.
     */
    protected BaseModel() {}

    /**
     * Delegates to the map overload with an empty parameter map.
     */
    public void get(String url, TransactionListener transactionListener) {
        get(url, new HashMap<>(), transactionListener);
    }

    /**
     * The whole request object is handed to the net center, which encodes it.
     */
    public <T extends BaseRequest> void get(String url, T request, TransactionListener transactionListener) {
        if (iBaseView != null)
            iBaseView.showProgress("请稍等");
        OkHttpNetCenter.getInstance().get(url, request, new TransactionOkHttpStringHandler(transactionListener));
    }


    public void get(String url, Map<String, String> params, TransactionListener transactionListener) {
        if (iBaseView != null)
            iBaseView.showProgress("请稍等");
        OkHttpNetCenter.getInstance().get(url, params, new TransactionOkHttpStringHandler(transactionListener));
    }

    public <T extends BaseRequest> void post(String url, T request, TransactionListener transactionListener) {
        if (iBaseView != null)
            iBaseView.showProgress("请稍等");
        OkHttpNetCenter.getInstance().post(url, request, new TransactionOkHttpStringHandler(transactionListener));
    }



    /**
     * Sends params as a string map instead of a request object.
     */
    public <T extends BaseRequest> void post(String url, Map<String, String> params, TransactionListener transactionListener) {
        if (iBaseView != null)
            iBaseView.showProgress("请稍等");
        OkHttpNetCenter.getInstance().post(url, params, new TransactionOkHttpStringHandler(transactionListener));
    }

    /**
     * The tag lets this POST be cancelled later through cancleSpecifiedRequestTag.
     */
    public <T extends BaseRequest> void post(String url, T request, Object tag, TransactionListener transactionListener) {
        if (iBaseView != null)
            iBaseView.showProgress("请稍等");
        OkHttpNetCenter.getInstance().post(url, request, tag, new TransactionOkHttpStringHandler(transactionListener));
    }

    /**
     * Download calls show no progress on the view, unlike get and post.
     */
    public void download(String url, String fileName, TransactionListener transactionListener) {
        OkHttpNetCenter.getInstance().downloadAsyn(url, new TransactionOkHttpDownloadHandler(transactionListener, fileName));
    }

    public void downloadWithTag(String url, String fileName, TransactionListener transactionListener, Object tag) {
        OkHttpNetCenter.getInstance().downloadAsynWithTag(url, new TransactionOkHttpDownloadHandler(transactionListener, fileName), tag);
    }

    /**
     * The file name is derived from the URL by StringUtils.getHttpFileName.
     */
    public void downloadWithTag(String url, TransactionListener transactionListener, Object tag) {
        OkHttpNetCenter.getInstance().downloadAsynWithTag(url, new TransactionOkHttpDownloadHandler(transactionListener, StringUtils.getHttpFileName(url)), tag);
    }

    /**
     * progressListener receives the transfer progress, and the progress handler saves the body
     * under fileName.
     */
    public void downloadAsycProgress(String url, String fileName, ProgressListener progressListener, TransactionListener transactionListener) {
        OkHttpNetCenter.getInstance().download(url, progressListener, new TransactionOkHttpProgressDownloadHandler(transactionListener, fileName));
    }

    /**
     * Saves under dir and pathName instead of under a single file name.
     */
    public void downloadAsycProgress(String url, String dir, String pathName, ProgressListener progressListener
            , TransactionListener transactionListener) {
        OkHttpNetCenter.getInstance().download(url, progressListener, new TransactionOkHttpProgressDownloadHandler(transactionListener,
                dir, pathName));
    }

    /**
     * Unlike downloadAsycProgress, this uses the plain download handler with a file name taken
     * from the URL, plus a tag for cancelling.
     */
    public void downloadAsycProgressWithTag(String url, ProgressListener progressListener
            , TransactionListener transactionListener, Object tag) {
        OkHttpNetCenter.getInstance().downloadWithTag(url, progressListener, new TransactionOkHttpDownloadHandler
                (transactionListener, StringUtils.getHttpFileName(url)), tag);
    }

    public void downloadAsycProgressWithTag(String url, String fileName, ProgressListener progressListener
            , TransactionListener transactionListener, Object tag) {
        OkHttpNetCenter.getInstance().downloadWithTag(url, progressListener, new TransactionOkHttpDownloadHandler
                (transactionListener, fileName), tag);
    }

    /**
     * The header stays on the singleton until removeHeader is called with the same key.
     */
    public void setHeader(String key, String value) {
        OkHttpNetCenter.getInstance()
                .setHeader(key, value);
    }
    public void removeHeader(String key) {
        OkHttpNetCenter.getInstance()
                .removeHeader(key);
    }


    /**
     * Checked for null before every showProgress call.
     */
    protected IBaseView iBaseView;
    protected BaseModel(IBaseView iBaseView){
        this.iBaseView = iBaseView;
    }

    /**
     * Sends the file's name and path to asyncPutImage; uploadSport and uploadConsultFile do the
     * same through their own put methods.
     */
    public void upload(File file,String pathName, ProgressListener progressListener, TransactionListener transactionListener){
         OssServiceUtil.getInstance().asyncPutImage(file.getName(),file.getPath(),progressListener,
                 transactionListener);
    }
    public void uploadSport(File file,String pathName, ProgressListener progressListener, TransactionListener transactionListener){
        OssServiceUtil.getInstance().asyncPutSport(file.getName(),file.getPath(),progressListener,
                transactionListener);
    }
    public void uploadConsultFile(File file, String pathName, ProgressListener progressListener, TransactionListener transactionListener){
        OssServiceUtil.getInstance().asyncPutConsultImage(file.getName(),file.getPath(),progressListener,
                transactionListener);
    }
    /**
     * The byte data is passed along with the file's name and path.
     */
    public void upload(File file,byte[] data, ProgressListener progressListener, TransactionListener transactionListener){
        OssServiceUtil.getInstance().asyncPutImage(file.getName(),file.getPath(),
                data,progressListener,transactionListener);
    }

    /**
     * The extra object is forwarded as the last argument of asyncPutImage.
     */
    public void upload(File file, String pathName, ProgressListener progressListener, TransactionListener transactionListener, Object object) {
        OssServiceUtil.getInstance().asyncPutImage(file.getName(), file.getPath(), progressListener, transactionListener, object);
 }

    /**
     * 取消指定tag的请求
     */
    public void cancleSpecifiedRequestTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object object) {
        // The tag must be the same object that was passed when the request started; the listener
        // is passed to cancleTag along with it.
        OkHttpNetCenter.getInstance().cancleTag(onTagCalcelListener, object);
    }

}
