/*
 * Fetches a spine check record result through GetAssessmentModel and forwards it to a
 * GetAssessmentResultView. GetAssessmentResultRequest carries the query, and the model is created
 * only in initModel, which the request method depends on. A successful reply is parsed into
 * GetAssessmentResultResponse for getAssessmentResultCallBack, and a network failure triggers
 * getAssessmentResultError with no data.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetAssessmentResultView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.request.GetAssessmentResultRequest;
import com.lorlaro.sport.modules.health.response.GetAssessmentResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetAssessmentResultPresenter extends BasePresenter<GetAssessmentResultView> {

    public GetAssessmentResultPresenter(GetAssessmentResultView view) {
        super(view);
    }

    GetAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void spineHealthCheckingRecordResult(GetAssessmentResultRequest request){
        getAssessmentModel.spineHealthCheckingRecordResult(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Deserialization happens inside the callback before the view call, so the view
                // gets a typed response rather than the raw string.
                mView.getAssessmentResultCallBack(JsonUtils.deserialize(result, GetAssessmentResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAssessmentResultError();
            }
        });
    }
}
