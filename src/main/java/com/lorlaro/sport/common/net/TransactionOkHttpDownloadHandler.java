/*
 * Saves a downloaded response body to a file in the app's music directory and reports the outcome
 * to a TransactionListener. onResponse runs on an OkHttp thread and streams the body to disk,
 * updating the progress of a BaseTag request tag. It then posts success to the main thread; any
 * IOException, including a non-success HTTP status, closes the streams and falls through to
 * onFailure. The request tag picks the callback form: a BaseActivity tag gets the plain onSuccess
 * and onFailure, and any other tag gets the variants that also receive a tag. Each finished
 * request is removed from BaseNetCenter.reqs.
 */
package com.lorlaro.sport.common.net;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseNetCenter;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class TransactionOkHttpDownloadHandler implements Callback {

    /**
     * Every listener callback is posted to the main looper, so listener code can touch views.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());
    TransactionListener mTransactionListener;

    /**
     * Used as the file name when non-empty; otherwise the name comes from the tag's URL or the
     * current time.
     */
    private String fileName;

    public TransactionOkHttpDownloadHandler(TransactionListener t, String fileName) {
        this.mTransactionListener = t;
        this.fileName = fileName;
    }

    void sendResponse(final String response) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mTransactionListener.onSuccess(response);
            }
        });
    }

    void sendResponseWithTag(final String response, final Object tag) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                mTransactionListener.onSuccess(response, tag);
            }
        });
    }

    @Override
    public void onFailure(final Request request, final IOException e) {
        Timber.e("TransactionOkHttpDownloadHandler",request.toString());
        removeCurrentUrlReuest(request.toString());
        // An activity-tagged request keeps a NetWorkException as is and wraps other errors as
        // ERROR_NETWORK. Any other tag always wraps the error, and the tag is passed back.
        if (request.tag() instanceof BaseActivity) {
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    mTransactionListener.onFailure(e instanceof NetWorkException
                            ? (NetWorkException) e
                            : new NetWorkException(ResponseCode.ERROR_NETWORK, e));
                }
            });
        } else {
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_NETWORK, e), request.tag());
                }
            });
        }
    }

    @Override
    public void onResponse(Response response) {

        BufferedOutputStream bufferedOutputStream = null;
        try {
            // A non-success status becomes an IOException, so it takes the same failure path.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected response code " + response.code());
            }
            long totalSize = 0;
            long contentLength = response.body().contentLength();
            InputStream is = response.body().byteStream();
            Object tag = response.request().tag();
            BaseTag baseTag = null;
            if (tag instanceof BaseTag) {
                baseTag = (BaseTag) tag;
            }
            // 文件下载保存路径，GJConstant.APP_MUSIC为音乐下载目录
            File dir = new File(GJConstant.APP_MUSIC);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // fileName自己定义的文件名称
            File file;
            if (StringUtils.isEmpty(fileName)) {
                // 未指定文件名时，根据url生成，没有url时用当前时间
                if (null == baseTag || null == baseTag.url) {
                    file = new File(dir + File.separator + System.currentTimeMillis());
                } else {
                    file = new File(dir + File.separator + StringUtils.getHttpFileName(baseTag.url));
                }
            } else {
                file = new File(dir + File.separator + fileName);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buf = new byte[1024];
            int len;
            // The loop ends when read reports no more bytes. Progress is the fraction written so
            // far, e.g. 512 of 2048 bytes gives 0.25.
            while ((len = is.read(buf)) > 0) {
                totalSize += len;
                if (null != baseTag) {
                    baseTag.progress = (float) totalSize / contentLength;
                }
                bufferedOutputStream.write(buf, 0, len);
            }
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            is.close();
            // isDownloaded is set only when the byte count equals the declared length, so a
            // response of unknown length (-1) never marks it downloaded.
            if (contentLength == totalSize && null != baseTag) {
                baseTag.isDownloaded = true;
            }
            if (response.request().tag() instanceof BaseActivity) {
                sendResponse(response.request().url().toString());
            } else {
                // Passes baseTag, which is null when the request tag is neither an activity nor a
                // BaseTag.
                sendResponseWithTag(response.request().url().toString(), baseTag);
            }
            removeCurrentUrlReuest(response.request().toString());
        } catch (IOException e) {
            // The body is closed here only on failure; on success its input stream was closed
            // directly.
            closeQuietly(bufferedOutputStream);
            closeQuietly(response.body());
            onFailure(response.request(), e);
        }

    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 去除请求
     */
    private void removeCurrentUrlReuest(String url) {
        // reqs is keyed by the request's toString text, the same key used on both the success and
        // failure paths.
        BaseNetCenter.reqs.remove(url);
    }
}
