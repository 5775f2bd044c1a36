/*
 * Requests the analysis of the student's daily answer from DayAskModel, with no request object,
 * and gives the view either the parsed GetStudentDayAskResultResponse or an error call. initModel
 * must create the model before studentDailyQuestionAnalysis runs.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetDayAskResultView;
import com.lorlaro.sport.modules.health.model.DayAskModel;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * 学生每日问答结果页点评
 */
public class GetStudentDailyQuestionResultPresenter extends BasePresenter<GetDayAskResultView> {
    /**
     * Assigned only in initModel, as a DayAskModel instance belonging to this presenter.
     */
    DayAskModel dayAskModel;

    public GetStudentDailyQuestionResultPresenter(GetDayAskResultView getDayAskResultView) {
        super(getDayAskResultView);
    }

    @Override
    public void initModel() {
        dayAskModel = new DayAskModel();
    }

    public void studentDailyQuestionAnalysis() {
        dayAskModel.studentDailyQuestionAnalysis( new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetStudentDayAskResultResponse getStudentDayAskResultResponse = JsonUtils.deserialize(result, GetStudentDayAskResultResponse.class);
                // Unlike the daily question loader, this path checks neither code nor data, so
                // whatever parses is forwarded and the view must judge it.
                mView.getDayAskResultCallBack(getStudentDayAskResultResponse);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getDayAskResultError();
            }
        });
    }
}
