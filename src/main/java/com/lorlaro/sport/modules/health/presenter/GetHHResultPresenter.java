/*
 * Fetches the HH multi-result through HeartHealthAssessmentModel, taken from the main module, and
 * reports it to a GetHHMultiResultView. initModel stores that model in the field named
 * getAssessmentModel, which getHHMultiResult needs. A single view method takes both outcomes: a
 * parsed GetHHMultiResultResponse on success and null on a network failure.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHHMultiResultView;
import com.lorlaro.sport.modules.health.request.GetHHMultiResultRequest;
import com.lorlaro.sport.modules.health.response.GetHHMultiResultResponse;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHHResultPresenter extends BasePresenter<GetHHMultiResultView> {

    public GetHHResultPresenter(GetHHMultiResultView view) {
        super(view);
    }

    HeartHealthAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new HeartHealthAssessmentModel();
    }


    public void getHHMultiResult(GetHHMultiResultRequest request){
        getAssessmentModel.getHHMultiResult(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getMultiResultCallBack(JsonUtils.deserialize(result, GetHHMultiResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null marks a failed request, so getMultiResultCallBack must handle a null
                // response.
                mView.getMultiResultCallBack(null);
            }
        });
    }
}
