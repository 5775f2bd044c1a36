/*
 * Fetches a student's health AI report by passing the caller's map and callback to the inherited
 * get helper with a URLs endpoint constant.
 */
package com.lorlaro.sport.http.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

import java.util.Map;

public class HealthAiModel extends BaseModel {


    public void getStudentHealthAiReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getStudentHealthAiReport,param,callback);
    }
}
