/*
 * Turns OkHttp string responses and transport failures into TransactionListener calls delivered on
 * the main thread. Both callbacks first remove the request's toString() key from
 * BaseNetCenter.reqs. Whether the request tag is a BaseActivity decides which listener overloads
 * are used: the untagged ones for an activity, and otherwise the tagged ones, which receive the
 * tag itself. Before a body reaches onSuccess it is parsed as CallbackBaseResponse; an empty or
 * unparseable body becomes an ERROR_PARSE failure, and code 700 logs the user out instead of
 * calling the listener at all.
 */
package com.lorlaro.sport.common.net;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.BaseNetCenter;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

import timber.log.Timber;

public class TransactionOkHttpStringHandler implements Callback {
    public static final String TAG = "TransactionOkHttpStringHandler";
    TransactionListener mTransactionListener;
    /**
     * All listener calls are posted through this handler so they run on the UI thread.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    public TransactionOkHttpStringHandler(TransactionListener transactionListener) {
        mTransactionListener = transactionListener;

    }


    /**
     * Untagged delivery, used when the request tag is a BaseActivity. The catch covers any
     * Exception, including one thrown by the listener's own onSuccess, and reports it as an
     * ERROR_PARSE failure carrying the cause.
     */
    void sendResponse(final String response) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtils.isEmpty(response)) {
                        mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_PARSE));
                    } else {
                        // Only the code field is inspected here; the listener still receives the
                        // raw JSON string, not the parsed bean.
                        CallbackBaseResponse bean = JsonUtils.deserialize(response, CallbackBaseResponse.class);
                        if (bean != null) {
                            // Code 700: login has become invalid, force the user to log in again
                            if (bean.code == 700) {
                                // Code 700 ends the session: the UDP channel is logged out and the
                                // global flag is set, and neither onSuccess nor onFailure is
                                // called, so the caller gets no completion for this request.
                                synchronized (BaseApplication.isLogOut) {
                                        UDPProxy.logout();
                                        BaseApplication.isLogOut = true;
                                        // If the current activity is a BaseActivity in front, the
                                        // prompt is shown now; if it is a BaseActivity but not on
                                        // top, the flag and message are stored on it for later;
                                        // any other activity gets neither.
                                        if (AppManager.getAppManager().currentActivity() instanceof BaseActivity&& AppManager.isTopActivity())
                                            AppManager.getAppManager().currentActivity().showPwChange("账号或密码错误，请重新登录");
                                        else if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                            AppManager.getAppManager().currentActivity().setPwChange(true);
                                            AppManager.getAppManager().currentActivity().setPwOrAccount("账号或密码错误，请重新登录");

                                        }
                                    }
                            } else
                                mTransactionListener.onSuccess(response);
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_PARSE));
                        }
                    }

                }catch (Exception e){
                    mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_PARSE,e));
                }
            }
        });
    }

    /**
     * Tagged variant. An empty or unparseable body gives a -3 failure; only JsonSyntaxException is
     * caught here. Code 700 is handled as in the untagged variant.
     */
    void sendResponse(final String response, final Object tag) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("run: \n" + response+"\ntag="+tag);
                try {
                    if (StringUtils.isEmpty(response))
                        mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_PARSE), tag);
                    else {
                        CallbackBaseResponse bean = JsonUtils.deserialize(response, CallbackBaseResponse.class);
                        if (bean != null) {

                            if (bean.code == 700) {
                                synchronized (BaseApplication.isLogOut) {
                                    UDPProxy.logout();
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity&& AppManager.isTopActivity())
                                        AppManager.getAppManager().currentActivity().showPwChange("账号或密码错误，请重新登录");
                                    else if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        AppManager.getAppManager().currentActivity().setPwChange(true);
                                        AppManager.getAppManager().currentActivity().setPwOrAccount("账号或密码错误，请重新登录");

                                    }
                                }
                            } else
                                mTransactionListener.onSuccess(response, tag);
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_PARSE), tag);
                        }

                    }
                }catch (JsonSyntaxException e){
                    mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_PARSE),tag);
                }
            }
        });
    }

    /**
     * Maps a transport IOException onto a NetWorkException code before posting it: an existing
     * NetWorkException passes through, while a SocketTimeoutException cause or a message
     * containing "failed to connect to" becomes ERROR_CONNECT_TIMEOUT, and anything else becomes
     * ERROR_NETWORK. onResponse also routes body-read failures here.
     */
    @Override
    public void onFailure(final Request request, final IOException e) {
        Timber.e(e.getLocalizedMessage() + "\n" + request.toString());
        removeCurrentUrlReuest(request.toString());
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // Both branches classify the exception identically; the second also passes
                // request.tag() to the listener.
                if (request.tag() instanceof BaseActivity) {
                    if (e instanceof NetWorkException) {
                        mTransactionListener.onFailure((NetWorkException) e);
                    } else {
                        Throwable cause = e.getCause();
                        if (cause != null && cause instanceof SocketTimeoutException) {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_CONNECT_TIMEOUT, e));
                        } else if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("failed to connect to")) {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_CONNECT_TIMEOUT, e));
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_NETWORK, e));
                        }
                    }
                } else {
                    if (e instanceof NetWorkException) {
                        mTransactionListener.onFailure((NetWorkException) e, request.tag());
                    } else {
                        Throwable cause = e.getCause();
                        if (cause != null && cause instanceof SocketTimeoutException) {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_CONNECT_TIMEOUT, e), request.tag());
                        } else if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("failed to connect to")) {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_CONNECT_TIMEOUT, e), request.tag());
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_NETWORK, e), request.tag());
                        }
                    }
                }
            }
        });
    }

    /**
     * Any HTTP status is treated as a body to parse; success or failure is decided from the parse
     * result and the JSON code, not from response.isSuccessful().
     */
    @Override
    public void onResponse(Response response) throws IOException {
        String requestString=response.request().toString();
        removeCurrentUrlReuest(requestString);
        String json;
        try {
            // string() reads the whole body into memory; an IOException here goes to onFailure,
            // which classifies it like a transport failure.
            json = response.body().string();
        } catch (IOException e) {
            onFailure(response.request(), e);
            // Returning here keeps a failed read from also being delivered as a response.
            return;
        }
        Timber.tag("网络请求").e(requestString+"\n"+json);
        if (response.request().tag() instanceof BaseActivity) {
            sendResponse(json);
        } else {
            sendResponse(json, response.request().tag());
        }
    }

    /**
     * Drops the finished request from the shared BaseNetCenter.reqs, keyed by the request's
     * toString() form as both callbacks build it.
     */
    private void removeCurrentUrlReuest(String s){
        BaseNetCenter.reqs.remove(s);
    }
}
