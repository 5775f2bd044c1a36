/*
 * Wraps the hospital physical-exam report requests: the paged exam history, one exam's report and
 * one item's analysis. Each method packs its arguments into a String-to-String parameter map and
 * passes them to a new HospitalReportModel with an anonymous TransactionListener. That listener
 * parses the JSON reply with Gson into an HttpResult of the expected data type. Code 0 sends
 * getData() to the caller's HttpCallBack. Any other code sends the server's msg to onFailure, and
 * a transport failure sends a fixed network-error text.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.http.model.HospitalReportModel;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.hospital.vo.HospitalProjectDetailBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportBean;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportDetailBean;
import com.lorlaro.sport.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class HospitalReportHttp {
    /**
     * Shared instance, created lazily by get(); it holds no per-request state, so one instance
     * serves every call.
     */
    private static HospitalReportHttp http;
    private static final boolean USE_MOCK = true;

    /**
     * Returns the shared instance, constructing it only on the first call.
     */
    public static HospitalReportHttp get() {
        if (http == null) {
            http = new HospitalReportHttp();
        }
        return http;
    }

    //体检历史
    public void getHpPatientAppExamFormHistory(int page, int pageSize, final HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        // The parameter map only holds strings, so numbers are concatenated with "" (page 3
        // becomes "3"); note the page-size key is the lowercase "pagesize".
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");

        HospitalReportModel gameLevelModel = new HospitalReportModel();
        gameLevelModel.getHpPatientAppExamFormHistory(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The anonymous TypeToken subclass keeps the full nested type
                // HttpResult<PageEntity<HospitalReportBean>> at runtime, so Gson builds each entry
                // as a HospitalReportBean rather than a generic map.
                HttpResult<PageEntity<HospitalReportBean>> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<PageEntity<HospitalReportBean>>>() {
                }.getType());
                // Code 0 is the only success signal; the data is forwarded as-is, so the callback
                // must accept a null data field.
                if (httpResult.getCode() == 0) {
                    httpCallBack.onSuccess(httpResult.getData());
                } else {
                    httpCallBack.onFailure(httpResult.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException itself is not forwarded; callers only ever see this fixed
                // text for transport failures.
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    //获取体检报告明细
    public void getAppStudentExamFormReport(String item_id, final HttpCallBack<HospitalReportDetailBean> httpCallBack) {
        Map<String, String> params = new HashMap<>();
        // The caller's item_id is sent under the server key "exam_id".
        params.put("exam_id", item_id);
        HospitalReportModel gameLevelModel = new HospitalReportModel();
        gameLevelModel.getAppStudentExamFormReport(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                HttpResult<HospitalReportDetailBean> httpResult = JsonUtils.deserialize(json, new TypeToken<HttpResult<HospitalReportDetailBean>>() {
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

    //体检报告某一项详细分析
    public void getHpAppStudentProjectDetail(String exam_id, String p_code,
                                             HttpCallBack<HospitalProjectDetailBean> httpCallBack) {
        // Fixes the result class to HospitalProjectDetailBean and delegates to the generic
        // overload.
        getHpAppStudentProjectDetail(exam_id, p_code, HospitalProjectDetailBean.class, httpCallBack);

    }

    public <T> void getHpAppStudentProjectDetail(String exam_id, String p_code,
                                                 Class<T> dataClass,
                                                 final HttpCallBack<T> httpCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("exam_id", exam_id);
        // The project code is sent under the key "code", not "p_code".
        params.put("code", p_code);
        HospitalReportModel gameLevelModel = new HospitalReportModel();
        gameLevelModel.getHpAppStudentProjectDetail(params, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // T is erased at runtime, so the type is rebuilt from dataClass:
                // HospitalProjectDetailBean.class gives HttpResult<HospitalProjectDetailBean>. A
                // generic class such as List passed here would lose its element type.
                Type type = TypeToken.getParameterized(HttpResult.class, dataClass).getType();
                HttpResult<T> httpResult = JsonUtils.deserialize(json, type);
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

}
