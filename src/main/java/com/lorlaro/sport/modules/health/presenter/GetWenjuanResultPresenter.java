/*
 * Fetches a student's questionnaire result and hands it to a GetStudentWenjuanView. The request
 * goes through HeartHealthAssessmentModel, which is built in initModel, so initModel must run
 * first. The listener parses a successful reply into GetWenjuanResultResponse and calls
 * getWenjuanResultCallback, or calls getWenjuanResultError when the call fails.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;
import com.lorlaro.sport.modules.main.view.GetStudentWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthResultRequest;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**问卷结果
 * */

public class GetWenjuanResultPresenter extends BasePresenter<GetStudentWenjuanView> {

    /**
     * Set only by initModel and null until then, so a request made earlier would fail with a
     * NullPointerException.
     */
    HeartHealthAssessmentModel getAssessmentModel;

    public GetWenjuanResultPresenter(GetStudentWenjuanView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new HeartHealthAssessmentModel();
    }

    public void getStudentWenResultInfo(GetStudentHeartHealthResultRequest getStudentHeartHealthResultRequest) {
        getAssessmentModel.getStudentWenResultInfo(getStudentHeartHealthResultRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getWenjuanResultCallback(JsonUtils.deserialize(result, GetWenjuanResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No failure detail is passed on; the view only learns that the call failed.
                mView.getWenjuanResultError();
            }
        });
    }
}
