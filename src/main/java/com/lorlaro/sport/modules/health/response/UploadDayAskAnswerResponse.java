package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

/**
 * studentDailyQuestionUpload: the day's score and the health beans earned.
 */
public class UploadDayAskAnswerResponse extends BaseResponse {

    private GetStudentDayAskDoneResponse.ResultBean data;

    public GetStudentDayAskDoneResponse.ResultBean getData() {
        return data;
    }
}
