/*
 * Request layer for student sport homework and AI sport results. Each method pairs the caller's
 * parameter map and TransactionListener with one URLs endpoint constant and hands them to an
 * inherited helper, keeping no state. Submitting training results, saving AI results and fetching
 * the AI record list use post; the other task, report and project-item lookups use get.
 */
package com.lorlaro.sport.http.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

import java.util.Map;

public class SportModel extends BaseModel {


    public void getStuHomeworkSportTaskRecordList(Map<String,String> param, TransactionListener callback) {
        get(URLs.getStuHomeworkSportTaskRecordList,param,callback);
    }



    public void getStuHomeworkSportTaskRecordDetail(Map<String,String> param, TransactionListener callback) {
        get(URLs.getStuHomeworkSportTaskRecordDetail,param,callback);
    }


    public void submitStuHomeworkTrainResult(Map<String,String> param, TransactionListener callback) {
        post(URLs.submitStuHomeworkTrainResult,param,callback);
    }

    public void getStuHomeworkSportReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getStuHomeworkSportReport,param,callback);
    }

    public void getAiProjectItem(Map<String, String> param, TransactionListener callback) {
        get(URLs.getAiProjectItem, param, callback);
    }

    public void saveStudentAiResult(Map<String, String> param, TransactionListener callback) {
        post(URLs.saveStudentAiResult, param, callback);
    }

    /**
     * Unlike the other lookups in this class, this one is sent through post rather than get.
     */
    public void getStudentAiRecordList(Map<String, String> param, TransactionListener callback) {
        post(URLs.getStudentAiRecordList, param, callback);
    }
}
