/*
 * Fetches assessment records through GetAssessmentModel.getMyAssessment and gives the view the
 * deserialized HeartHealthAssessRecordListResponse. Network failures call
 * heartHealthAssessRecordListError. The model is created only in initModel, so that must run
 * before getHeartHealthRecortList.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHeartHealthRecortListView;
import com.lorlaro.sport.modules.health.model.GetAssessmentModel;
import com.lorlaro.sport.modules.health.request.GetMyAssessmentRequest;
import com.lorlaro.sport.modules.health.response.HeartHealthAssessRecordListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHeartHealthAssessmentRecordListPresenter extends BasePresenter<GetHeartHealthRecortListView> {


    /**
     * Model that sends the assessment request; it is null until initModel assigns it.
     */
    GetAssessmentModel getAssessmentModel;

    public GetHeartHealthAssessmentRecordListPresenter(GetHeartHealthRecortListView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void getHeartHealthRecortList(GetMyAssessmentRequest request) {
        getAssessmentModel.getMyAssessment(request
                , new TransactionListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The assessment call's raw result is read as
                        // HeartHealthAssessRecordListResponse and forwarded whole, with no check
                        // of its code or contents.
                        mView.heartHealthAssessRecordListCallBack(JsonUtils.deserialize(result, HeartHealthAssessRecordListResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.heartHealthAssessRecordListError();
                    }
                });
    }
}
