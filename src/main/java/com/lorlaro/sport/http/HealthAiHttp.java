/*
 * Requests the AI health report for one record and hands back parsed data. The body is
 * deserialized into an HttpResult of GetStudentHealthAiReportResponse. Only code 0 counts as
 * success; any other code passes the server's message to onFailure.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.http.model.HealthAiModel;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.health.response.GetStudentHealthAiReportResponse;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class HealthAiHttp {
    private static HealthAiHttp http;

    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static HealthAiHttp get() {
        if (http == null) {
            http = new HealthAiHttp();
        }
        return http;
    }


    public void getStudentHealthAiReport(String record_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        // The record id is sent exactly as given, with no conversion.
        map.put("record_id", record_id);
        HealthAiModel model = new HealthAiModel();
        model.getStudentHealthAiReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<GetStudentHealthAiReportResponse> httpResult = JsonUtils.deserialize(object,
                        new TypeToken<HttpResult<GetStudentHealthAiReportResponse>>() {
                        }.getType());
                // The check is written the other way round from the other classes, but the outcome
                // is the same: a non-zero code fails with the server message.
                if (httpResult.getCode() != 0) {
                    httpCallBack.onFailure(httpResult.getMsg());
                } else {
                    httpCallBack.onSuccess(httpResult.getData());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                // Transport errors drop the exception details and report only the fixed text 网络异常.
                httpCallBack.onFailure("网络异常");
            }
        });
    }



}
