/*
 * Sends the app's HTTP calls through one shared OkHttp client. GET, POST and PUT requests are
 * built with shared headers, a query signature for GET, and a tag used for cancelling; uploads and
 * downloads report progress. Requests go out through sendRequest, which checks connectivity using
 * the current activity and fails synchronously when offline. Otherwise it enqueues the call, so
 * its callback runs on an OkHttp thread. hold and release let main-thread code defer sendRequest
 * calls: while holding, each is stored as a Runnable and replayed in order on release. Calls can
 * be cancelled by the activity they were tagged with, or by any tag through cancleTag.
 */
package com.lorlaro.sport.common.net;

import android.content.Context;
import android.util.Log;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseNetCenter;
import com.lorlaro.sport.base.BaseRequest;
import com.lorlaro.sport.base.BaseRequestHeader;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.coreprogress.helper.ProgressHelper;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.TDevice;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpNetCenter extends BaseNetCenter {
    public static final String TAG = "OkHttpNetCenter";


    public interface OnTagCalcelListener {
        void onTagCalcel(Object tag);
    }

    private OkHttpClient mOkHttpClient;


    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    private static volatile OkHttpNetCenter instance;

    // requests sent while an event is handled; they go out once all its handlers have run
    private java.util.List<Runnable> held;

    /** Holds requests until {@link #release()}; false when they are held already. */
    public boolean hold() {
        // A null list means not holding; a second hold while a list exists returns false and keeps
        // that list.
        if (held != null) return false;
        held = new java.util.ArrayList<>();
        return true;
    }

    /**
     * Must follow a successful hold(), since it iterates the list without a null check. Clearing
     * the field before replaying matters: each replayed send calls held() again, which now returns
     * false. The request therefore really goes out instead of being added to the list being
     * iterated.
     */
    public void release() {
        java.util.List<Runnable> sends = held;
        held = null;
        for (Runnable send : sends) send.run();
    }

    private boolean held(Runnable send) {
        // Only main-thread sends are held; sends from other threads go out at once even while
        // holding.
        if (held == null || android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) return false;
        held.add(send);
        return true;
    }

    private OkHttpNetCenter() {
    }

    public static OkHttpNetCenter getInstance() {
        if (instance == null) {
            instance = new OkHttpNetCenter();
        }
        return instance;
    }

    @Override
    protected void initHttpClient() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
    }

    @Override
    public void removeAllHeaders() {
        baseHeader.clear();
    }

    /**
     * @param url     两种形式的url
     *                <li>www.xxx.com/xxx?a=b</li>
     *                <li>www.xxx.com/xxx</li>
     * @param context
     * @param mtype   1:GET 2:POST 3:PUT
     * @param params
     * @param tag
     * @return
     */
    @SuppressWarnings("unused")
    private Request getBaseRequest(String url, Context context, int mtype, Map<String, String> params, Object tag) {
        // FORCE_NETWORK makes every request skip the response cache.
        Request.Builder builder = new Request.Builder();
        //设置缓存
        builder.cacheControl(CacheControl.FORCE_NETWORK);
        // Auth headers are created only when no base headers are set yet and login info exists;
        // the stored password is MD5-hashed before being passed.
        if (baseHeader != null && baseHeader.size() == 0 && AppContext.getInstance().getLoginInfoFromDb() != null) {
            String u = (String) SharedPreferencesUtils.getParam(context, "account", "");
            String psw = (String) SharedPreferencesUtils.getParam(context, "password", "");
            BaseRequestHeader.createAuth(u, MD5.getMD5Code(psw));
        }

        setHeader("client", "android");
        setHeader("version", TDevice.getVersionName());
        Headers headers = Headers.of(baseHeader);
        Log.d(TAG, "getBaseRequest: " + headers);

        // Tag precedence is the explicit tag, then a "tag" entry in params, then the context;
        // clearRequestQueue relies on the context being the default.
        if(tag == null){
            if(params.get("tag")==null){
                builder = builder.url(url)
                        .tag(context)
                        .headers(headers);
            }else{
                // 接收参数中的tag
                builder = builder.url(url)
                        .tag(params.get("tag"))
                        .headers(headers);
            }
        }else{
            // 使用传递的tag
            builder = builder.url(url)
                    .tag(tag)
                    .headers(headers);
        }


        // mtype 1 sends a signed GET query, 2 a form POST and 3 a form PUT; any other value leaves
        // the builder's default GET with no query added.
        switch (mtype) {
            case 1:
                StringBuilder sb = new StringBuilder();
                String query;
                // With no params, the signature is the MD5 of the fixed suffix alone. It is also
                // put into params, so the caller's map gains a signature entry.
                if (params.size() == 0) {
                    params.put("signature", MD5.getMD5Code("www.sport-app.example"));
                    sb.append("signature=").append(params.get("signature"));
                    query = sb.toString();
                } else {
                    // Example: params a=1, b=2 in iteration order give a=1&b=2. The fixed suffix
                    // is appended, the MD5 of that whole string becomes the signature, and the
                    // query is a=1&b=2&signature=<hash>. The hash follows the map's iteration
                    // order.
                    for (Map.Entry<String, String> set : params.entrySet()) {
                        sb.append(set.getKey()).append("=").append(set.getValue()).append("&");
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    sb.append("www.sport-app.example");
                    params.put("signature", MD5.getMD5Code(sb.toString()));

                    // Cuts the suffix back off, so it is hashed but never sent.
                    query = sb.substring(0, sb.indexOf("www.sport-app.example")) + "&signature=" + params.get("signature");


                }
                // The query is appended to url after a '?', or after a '&' when url already has a query.
                builder = builder.url(url + (url.contains("?") ? "&" : "?") + query).get();

                break;
            case 2:
                // Every param, including any tag entry, becomes a form field.
                FormEncodingBuilder formb = new FormEncodingBuilder();
                for (String k : params.keySet()) {
                    formb.add(k, params.get(k));
                }
                builder = builder.post(formb.build());
                break;
            case 3:
                formb = new FormEncodingBuilder();
                for (String k : params.keySet()) {
                    formb.add(k, params.get(k));
                }
                builder = builder.put(formb.build());
                break;
            default:

                break;
        }
        return builder.build();
    }

    public void get(String url, Callback responseCallback) {
        get(url, new HashMap<>(), responseCallback);
    }

    /**
     * A null params object sends an empty map.
     */
    public <T extends BaseRequest> void get(String url, T params, Callback responseCallback) {
        Map<String, String> map = new LinkedHashMap<>();
        map = params != null ? params.getMapParams() : map;
        get(url, map, responseCallback);
    }

    public void get(String url, Map<String, String> params, final Callback responseCallback) {
        Log.e("get的参数", params.toString());
        sendRequest(1, url, params, responseCallback);
    }

    /**
     * Passes an immutable empty map; POST only reads params.
     */
    public void post(String url, Callback responseCallback) {
        post(url, Collections.<String, String>emptyMap(), responseCallback);
    }

    /**
     * params must not be null, since its map is read directly.
     */
    public <T extends BaseRequest> void post(String url, T params, Object tag, Callback responseCallback) {
        post(url, params.getMapParams(), tag, responseCallback);
    }

    public void post(String url, Map<String, String> params, Object tag, Callback responseCallback) {
        sendRequest(2, url, params, tag, responseCallback);
    }

    /**
     * A held send is re-run with the same arguments on release. The current activity serves as the
     * context for the default tag and for the connectivity check. When offline, onFailure runs
     * synchronously on the calling thread with ERROR_NETWORK_NOT_AVAILABLE, and no call is made.
     */
    private void sendRequest(int type, String url, Map<String, String> params, Object tag, final Callback responseCallback) {
        if (held(() -> sendRequest(type, url, params, tag, responseCallback))) return;
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        final Request request = getBaseRequest(url, activity, type, params, tag);
        boolean isNetWork = NetUtils.isNetworkConnected(activity);
        if (!isNetWork) {
            NetWorkException e = new NetWorkException(ResponseCode.ERROR_NETWORK_NOT_AVAILABLE);
            responseCallback.onFailure(request, e);
        } else {
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(responseCallback);
        }
    }


    public <T extends BaseRequest> void post(String url, T params, Callback responseCallback) {
        post(url, params.getMapParams(), responseCallback);
    }

    public void post(String url, Map<String, String> params, Callback responseCallback) {
        sendRequest(2, url, params, responseCallback);
    }

    /**
     * Same as the tagged overload, but getBaseRequest always picks the tag from params or the
     * activity.
     */
    private void sendRequest(int type, String url, Map<String, String> params, final Callback responseCallback) {
        if (held(() -> sendRequest(type, url, params, responseCallback))) return;
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        final Request request = getBaseRequest(url, activity, type, params, null);
        boolean isNetWork = NetUtils.isNetworkConnected(activity);
        if (!isNetWork) {
            NetWorkException e = new NetWorkException(ResponseCode.ERROR_NETWORK_NOT_AVAILABLE);
            responseCallback.onFailure(request, e);
        } else {
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(responseCallback);
        }
    }

    /**
     * Cancels every call tagged with this context, which getBaseRequest uses as the default tag.
     */
    @Override
    public void clearRequestQueue(Context context) {
        //前提是这个tag，获取的时候从context.getTag(){@return}
        mOkHttpClient.cancel(context);
    }

    /**
     * Posts the file as multipart form data, wrapped so the listener sees upload progress. It is
     * tagged with the current activity, so clearRequestQueue cancels it. No base headers or
     * signature are added.
     */
    public void upload(File file, String url, ProgressListener progressListener, Callback responseCallback) {
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        Request.Builder builder = new Request.Builder();
        builder = builder.url(url).post(ProgressHelper.addProgressRequestListener(makeBody(file), progressListener));
        //前提是这个tag，传入的tag
        builder.tag(activity);
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(responseCallback);
    }

    /**
     * Same upload, but the given object is both the request tag and passed to ProgressHelper with
     * the listener.
     */
    public void upload(File file, String url, ProgressListener progressListener, Callback responseCallback, Object object) {
        Request.Builder builder = new Request.Builder();
        builder = builder.url(url).post(ProgressHelper.addProgressRequestListener(makeBody(file), progressListener, object));
        //前提是这个tag，传入的tag
        builder.tag(object);
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(responseCallback);
    }

    /**
     * 取消Tag为tag的网络请求
     *
     * @param listener
     * @param tag
     */
    public void cancleTag(OnTagCalcelListener listener, Object tag) {
        // Cancels every queued or running call with this tag, then notifies the listener even if
        // nothing matched.
        mOkHttpClient.cancel(tag);
        if (listener != null)
            listener.onTagCalcel(tag);
    }

    /**
     * Builds one form part named another, carrying the file's bytes as application/octet-stream
     * under the file's own name.
     */
    private RequestBody makeBody(File file) {
        //multipart/form-data
        return new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"another\";filename=\"" + file.getName() + "\""),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
    }

    /**
     * An empty url calls onFailure synchronously with a null request and a null exception;
     * otherwise the call is enqueued with no tag set.
     */
    @SuppressWarnings("unused")
    public void downloadAsyn(String url, Callback responseCallback) {
        Request.Builder builder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            responseCallback.onFailure(null, null);
            return;
        }

        Request request = builder.url(url).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(responseCallback);
    }

    /**
     * Like downloadAsyn, but tagged, so cancleTag with the same object cancels it.
     */
    public void downloadAsynWithTag(String url, Callback responseCallback, Object tag) {
        Request.Builder builder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            responseCallback.onFailure(null, null);
            return;
        }

        Request request = builder.url(url).tag(tag).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(responseCallback);
    }

    /**
     * An empty url fails synchronously with ERROR_PARSE. Otherwise the call runs on a client from
     * ProgressHelper that reports download progress to the listener.
     */
    public void download(String url, ProgressListener progressListener, Callback responseCallback) {
        Request.Builder builder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            NetWorkException e = new NetWorkException(ResponseCode.ERROR_PARSE);
            responseCallback.onFailure(null, e);
            return;
        }

        // Tagged with its progress listener, so cancleTag with that listener cancels the download.
        Request request = builder.url(url).tag(progressListener).build();
        OkHttpClient downFileClient = ProgressHelper.addProgressResponseListener(mOkHttpClient, progressListener);

        Call call = downFileClient.newCall(request);
        call.enqueue(responseCallback);
    }

    /**
     * Same as download, but tagged with the given object, which ProgressHelper also receives.
     */
    public void downloadWithTag(String url, ProgressListener progressListener, Callback responseCallback, Object tag) {
        Request.Builder builder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            NetWorkException e = new NetWorkException(ResponseCode.ERROR_PARSE);
            responseCallback.onFailure(null, e);
            return;
        }

        Request request = builder.url(url).tag(tag).build();
        OkHttpClient downFileClient = ProgressHelper.addProgressResponseListenerWithTag(mOkHttpClient, progressListener, tag);

        Call call = downFileClient.newCall(request);
        call.enqueue(responseCallback);
    }
}
