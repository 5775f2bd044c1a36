/*
 * Read-only request layer for hospital examination data. Every method forwards the caller's
 * parameter map and TransactionListener to the inherited get helper with one endpoint constant
 * from URLs, and results come back only through the callback. No fields are kept, so each call is
 * independent of the others.
 */
package com.lorlaro.sport.http.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

import java.util.Map;

public class HospitalReportModel extends BaseModel {


    /**
     * The endpoint constant here lacks the get prefix that the method name has.
     */
    public void getHpPatientAppExamFormHistory(Map<String,String> param, TransactionListener callback) {
        get(URLs.hpPatientAppExamFormHistory,param,callback);
    }
    /**
     * 医疗机构管理后台端-学生体检报告
     */
    public void getStudentYljgReportUrl(Map<String,String> param, TransactionListener callback) {
        get(URLs.getStudentYljgReportUrl,param,callback);
    }


    public void getAppStudentExamFormReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getAppStudentExamFormReport,param,callback);
    }

    public void getHpAppStudentProjectDetail(Map<String,String> param, TransactionListener callback) {
        get(URLs.hpAppStudentProjectDetail,param,callback);
    }
}
