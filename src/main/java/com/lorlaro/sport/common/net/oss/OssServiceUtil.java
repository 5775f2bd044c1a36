/*
 * Uploads a file or a byte array as a single multipart form part to the endpoint read by init,
 * using the shared OkHttp client and reporting progress through a wrapped request body. Every
 * public upload method ends in put, which builds the request, enqueues it and routes the outcome.
 * On success the reply text goes to onSuccess on the main thread. On failure a NetWorkException
 * goes first to ProgressListener.failed() and then to onFailure. A non-null tag selects the tagged
 * callbacks and is also set on the request.
 */
package com.lorlaro.sport.common.net.oss;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.ResponseCode;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.coreprogress.helper.ProgressHelper;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * 文件上传：以 multipart/form-data（字段名 another）POST 到上传服务 BaseApplication.upload。
 * 服务器的回复原样交给 TransactionListener.onSuccess（主线程）；失败时先在网络线程回调
 * ProgressListener.failed()，再在主线程回调 onFailure。带 tag 的上传回调带 tag 的方法，
 * 并可用 OkHttpNetCenter.cancleTag(tag) 取消。
 */
public class OssServiceUtil {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile OssServiceUtil instance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    /**
     * put reads this on every call, so init must run before the first upload. A later change to
     * BaseApplication.upload takes effect only after init is called again.
     */
    private String endpoint;

    public static OssServiceUtil getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (OssServiceUtil.class) {
                if (instance == null) {
                    instance = new OssServiceUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 在 BaseApplication.setUrlByFlavors 之后调用
     */
    public void init() {
        endpoint = BaseApplication.upload;
    }

    public void asyncPutImage(String objectKey, String uploadFilePath, ProgressListener progressListener, TransactionListener transactionListener) {
        // Only a File reference is passed to the body. The file's bytes are read when the body is
        // written during the upload.
        put(objectKey, RequestBody.create(OCTET_STREAM, new File(uploadFilePath)), progressListener, transactionListener, null);
    }

    public void asyncPutImage(String objectKey, String uploadFilePath, byte[] data, ProgressListener progressListener, TransactionListener transactionListener) {
        // The byte array becomes the part's content, sent under the name given by objectKey.
        put(objectKey, RequestBody.create(OCTET_STREAM, data), progressListener, transactionListener, null);
    }

    public void asyncPutImage(String objectKey, String uploadFilePath, ProgressListener progressListener, TransactionListener transactionListener, Object tag) {
        put(objectKey, RequestBody.create(OCTET_STREAM, new File(uploadFilePath)), progressListener, transactionListener, tag);
    }

    public void asyncPutSport(String objectKey, String uploadFilePath, ProgressListener progressListener, TransactionListener transactionListener) {
        put(objectKey, RequestBody.create(OCTET_STREAM, new File(uploadFilePath)), progressListener, transactionListener, null);
    }

    public void asyncPutConsultImage(String objectKey, String uploadFilePath, ProgressListener progressListener, TransactionListener transactionListener) {
        put(objectKey, RequestBody.create(OCTET_STREAM, new File(uploadFilePath)), progressListener, transactionListener, null);
    }

    private void put(String objectKey, RequestBody fileBody, final ProgressListener progressListener,
                     final TransactionListener transactionListener, final Object tag) {
        // objectKey becomes the part's filename. For example, key a.jpg gives the header
        // form-data; name="another";filename="a.jpg".
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"another\";filename=\"" + objectKey + "\""), fileBody)
                .build();
        // The progress wrapper covers the whole multipart body, so its counts and total include
        // the part headers and boundaries as well as the file bytes.
        Request.Builder builder = new Request.Builder()
                .url(endpoint)
                .post(ProgressHelper.addProgressRequestListener(body, progressListener, tag));
        // Setting the tag lets OkHttpNetCenter cancel the call by that tag. Without one, the
        // request keeps the builder's default tag.
        if (tag != null) {
            builder.tag(tag);
        }
        // Callback methods run on an OkHttp worker thread, so the TransactionListener calls are
        // posted to the main thread through mDelivery.
        OkHttpNetCenter.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                fail(new NetWorkException(ResponseCode.ERROR_NETWORK, e));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String content;
                try {
                    // The body is read in full before the status check, so the text of an error
                    // reply can be put into the exception.
                    content = response.body().string();
                } catch (IOException e) {
                    fail(new NetWorkException(ResponseCode.ERROR_NETWORK, e));
                    return;
                }
                // Any status outside 200 to 299 is treated as a service error, even when the body
                // was read.
                if (!response.isSuccessful()) {
                    fail(new NetWorkException(ResponseCode.ERROR_FROM_SERVICE, content));
                    return;
                }
                Timber.d("upload " + objectKey + ": " + content);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null tag calls the one-argument onSuccess; otherwise the two-argument
                        // overload is called with the tag.
                        if (tag == null) {
                            transactionListener.onSuccess(content);
                        } else {
                            transactionListener.onSuccess(content, tag);
                        }
                    }
                });
            }

            // Shared by transport, read and HTTP-status failures. progressListener.failed() runs
            // right here on the network thread, before the main-thread onFailure, which receives
            // the same exception.
            private void fail(final NetWorkException e) {
                Timber.e(e, "upload failed: " + objectKey);
                if (progressListener != null) {
                    progressListener.failed();
                }
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tag == null) {
                            transactionListener.onFailure(e);
                        } else {
                            transactionListener.onFailure(e, tag);
                        }
                    }
                });
            }
        });
    }
}
