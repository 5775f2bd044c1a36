/*
 * Fetches a student's sports-homework data: a paged record list, the per-project results of one
 * record and the report for one record. Each method builds a String parameter map and sends it
 * through a fresh SportModel. The JSON reply is parsed with a Gson TypeToken into an HttpResult of
 * the matching data type. Code 0 hands getData() to the callback, other codes hand over the server
 * message, and transport failures a fixed network-error text.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.http.model.SportModel;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;
import com.lorlaro.sport.modules.main.vo.response.SportTaskReportBean;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportHttp {
    /**
     * Lazily created shared instance; it carries no request state.
     */
    private static SportHttp http;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static SportHttp get() {
        if (http == null) {
            http = new SportHttp();
        }
        return http;
    }

    //获取体育作业记录列表
    public void getStuHomeworkSportTaskRecordList(int page, final HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        // Only the page number is sent; unlike the other list calls in this package, no page size
        // is given.
        params.put("page", page + "");

        SportModel sportModel = new SportModel();
        sportModel.getStuHomeworkSportTaskRecordList(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The anonymous TypeToken keeps the nested generic type so each list entry is
                // built as a SportTaskRecordBean.
                HttpResult<PageEntity<SportTaskRecordBean>> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<PageEntity<SportTaskRecordBean>>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    httpCallBack.onSuccess(httpResult.getData());
                } else {
                    httpCallBack.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is dropped here; the callback receives only the fixed message.
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    //查询某次作业成绩单详情
    public void getStuHomeworkSportTaskRecordDetail(String item_id, final HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        // The record identifier travels under the key "record_id"; the report call below uses the
        // same key.
        params.put("record_id", item_id);
        SportModel sportModel = new SportModel();
        sportModel.getStuHomeworkSportTaskRecordDetail(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The data is a bare list of SportTaskProjectResponse, and the whole list is
                // passed to onSuccess.
                HttpResult<List<SportTaskProjectResponse>> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<List<SportTaskProjectResponse>>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    httpCallBack.onSuccess(httpResult.getData());
                } else {
                    httpCallBack.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    //获取作业报告
    public void getStuHomeworkSportReport(String item_id, final HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        // Same parameter as the detail call; which result comes back depends only on the
        // SportModel method used.
        params.put("record_id", item_id);
        SportModel sportModel = new SportModel();
        sportModel.getStuHomeworkSportReport(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Parsed as a single SportTaskReportBean, not a list or page.
                HttpResult<SportTaskReportBean> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<SportTaskReportBean>>() {
                }.getType());
                if (httpResult.getCode() == 0) {
                    httpCallBack.onSuccess(httpResult.getData());
                } else {
                    httpCallBack.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Transport failures collapse to the same fixed text as every other method here.
                httpCallBack.onFailure("网络异常");
            }
        });
    }

}
