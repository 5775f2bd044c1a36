/*
 * Sends the mouth self-check requests: submitting an image URL, fetching one check's detail and
 * fetching a paged list of past checks. Each method creates a new ZNKQModeImpl, fills a String
 * parameter map and passes a TransactionListener. The listener parses the JSON reply with a Gson
 * TypeToken into HttpResult of the matching bean. Code 0 hands getData() to back, other codes pass
 * the server message, and transport failures a fixed network-error text.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.db.bean.ZNKQRecordListBean;
import com.lorlaro.sport.db.bean.ZNKQReportBean;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.beans.MouthCheckBean;
import com.lorlaro.sport.modules.main.model.ZNKQModeImpl;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ZNKQHttp {
    /**
     * Shared instance, created on first request and holding no per-call state.
     */
    private static ZNKQHttp http;

    /**
     * Lazily constructs the instance once and returns it on every call.
     */
    public static ZNKQHttp get() {
        if (http == null) {
            http = new ZNKQHttp();
        }
        return http;
    }

    //提交口腔口型
    public void submitStudentSelfCheckMouth(String img_url, final HttpCallBack back) {
        // A new model is built for each request rather than kept on the shared instance.
        ZNKQModeImpl ZNKQMode = new ZNKQModeImpl();
        Map<String, String> params = new HashMap<>();
        // Only the URL string is sent; this request carries no file data.
        params.put("img_url", img_url);

        ZNKQMode.submitStudentSelfCheckMouth(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The check result is parsed as a MouthCheckBean and handed to back unchanged.
                HttpResult<MouthCheckBean> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<MouthCheckBean>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    back.onSuccess(httpResult.getData());
                } else {
                    back.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only the fixed text reaches the callback; the exception is discarded.
                back.onFailure("网络异常");
            }
        });
    }

    //口腔口型检测详情
    public void getStudentSelfCheckMouthDetail(String mouth_id, final HttpCallBack back) {
        ZNKQModeImpl ZNKQMode = new ZNKQModeImpl();
        Map<String, String> params = new HashMap<>();
        // The detail is looked up by the "mouth_id" key.
        params.put("mouth_id", mouth_id);

        ZNKQMode.getStudentSelfCheckMouthDetail(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The detail reply is parsed as a ZNKQReportBean.
                HttpResult<ZNKQReportBean> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<ZNKQReportBean>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    back.onSuccess(httpResult.getData());
                } else {
                    back.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                back.onFailure("网络异常");
            }
        });
    }

    //口腔口型检测记录
    public void getStudentSelfCheckMouthList(int page, int pagesize,
                                             final HttpCallBack back) {
        ZNKQModeImpl ZNKQMode = new ZNKQModeImpl();
        Map<String, String> params = new HashMap<>();
        // Both paging values are turned into strings because the map holds only strings.
        params.put("page", page + "");
        params.put("pagesize", pagesize + "");

        ZNKQMode.getStudentSelfCheckMouthList(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The list reply is parsed as ZNKQRecordListBean, not the PageEntity wrapper used
                // by the other list calls.
                HttpResult<ZNKQRecordListBean> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<ZNKQRecordListBean>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    back.onSuccess(httpResult.getData());
                } else {
                    back.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Transport failures reach the caller as the fixed text, the same as the other two
                // methods.
                back.onFailure("网络异常");
            }
        });
    }
}
