/*
 * Loads today's daily question through DayAskModel and routes the reply to one of three view
 * methods depending on its content. The JSON is first read as a base response to check the code
 * and answer state. It is then parsed again into the type that matches that state. initModel must
 * run first to create the model.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.sport.modules.health.model.DayAskModel;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskBaseResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStudentDailyQuestionPresenter extends BasePresenter<StudentDailyQuestionView> {
    DayAskModel dayAskModel;

    public GetStudentDailyQuestionPresenter(StudentDailyQuestionView dailyQuestionView) {
        super(dailyQuestionView);
    }

    @Override
    public void initModel() {
        dayAskModel = new DayAskModel();
    }

    public void getDayQuestion() {
        dayAskModel.getStudentDailyQuestion(new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // This first parse only reads code and state, and the matching full type is parsed
                // from the same string afterwards. A reply counts only with code 0 and non-null
                // data. For example, code 0 with state 0 goes to getstudentDailyQuestionCallBack,
                // code 0 with state 2 goes to the done callback, and code 1 or missing data goes
                // to the error method.
                GetStudentDayAskBaseResponse baseResponse = JsonUtils.deserialize(result, GetStudentDayAskBaseResponse.class);

                // state 0: question not yet answered today
                if (baseResponse.code == 0 && baseResponse.getData() != null) {
                    if (baseResponse.getData().getState() == 0) {
                        mView.getstudentDailyQuestionCallBack(JsonUtils.deserialize(result, GetStudentDayAskResponse.class));

                    } else {
                        // Any state other than 0 lands here, so every non-zero value is read with
                        // the GetStudentDayAskDoneResponse shape.
                        mView.getstudentDailyQuestionDoneCallBack(JsonUtils.deserialize(result, GetStudentDayAskDoneResponse.class));

                    }

                } else {
                    // A non-zero code and missing data share this error method with the network
                    // failure below.
                    mView.getstudentDailyQuestionError();
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getstudentDailyQuestionError();
            }
        });
    }
}
