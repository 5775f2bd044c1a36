/*
 * Submits a filled-in questionnaire result through HeartHealthAssessmentModel and reports the
 * outcome to an ISubmitHeartHealthView. The model is created in initModel, and
 * wenStudentResultSubmit uses the field directly, so the model must exist before a submission is
 * made. On success the raw JSON string becomes a GetWenjuanResultResponse for the view. On failure
 * the view gets an error call with no arguments.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;
import com.lorlaro.sport.modules.main.view.ISubmitHeartHealthView;
import com.lorlaro.sport.modules.main.vo.SubmitHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class SubmitHeartHealthPresenter extends BasePresenter<ISubmitHeartHealthView> {
    public HeartHealthAssessmentModel heartHealthAssessmentModel;

    public SubmitHeartHealthPresenter(ISubmitHeartHealthView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        heartHealthAssessmentModel = new HeartHealthAssessmentModel();
    }

    /**
     * 提交问卷结果
     * @param request
     */
    public void wenStudentResultSubmit(SubmitHeartHealthRequest request) {
        heartHealthAssessmentModel.wenStudentResultSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // The base listener's handling runs first, before the view gets the parsed result.
                super.onSuccess(result);
                mView.submitHeartHealthCallback(JsonUtils.deserialize(result, GetWenjuanResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException netWokException) {
                super.onFailure(netWokException);
                // The exception is not passed on, so the view only learns that submission failed.
                mView.submitHeartHealthError();
            }
        });
    }
}
