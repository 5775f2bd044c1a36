/*
 * Network model for the daily question flow: fetching the questions and fetching their analysis
 * take no parameters, while uploading answers carries an UploadDayAskRequest.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.UploadDayAskRequest;

public class DayAskModel extends BaseModel {
    public void getStudentDailyQuestion(TransactionListener listener) {
        get(URLs.studentDailyQuestion, listener);
    }

    public void uploadDayAsk(UploadDayAskRequest request, TransactionListener listener) {
        // The only call in this model that goes through post, with the answer request passed as
        // its payload.
        post(URLs.studentDailyQuestionUpload, request, listener);
    }

    public void studentDailyQuestionAnalysis(TransactionListener listener) {
        get(URLs.studentDailyQuestionAnalysis, listener);
    }
}
