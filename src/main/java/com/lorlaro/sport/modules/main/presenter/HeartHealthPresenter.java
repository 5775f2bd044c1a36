/*
 * Fetches a student's heart-health assessment for IGetStudentHeartHealthView. getStudentWenInfo
 * hands its GetStudentHeartHealthRequest to HeartHealthAssessmentModel.getStudentWenInfo with a
 * listener. On success the response string is deserialized into GetStudentHeartHealthResponse and
 * passed to the view. On a NetWorkException the view's error method runs with no details. The
 * request type comes from the vo package and the response from vo.response.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HeartHealthPresenter extends BasePresenter<IGetStudentHeartHealthView> {
    /**
     * Public, and set only in initModel.
     */
    public HeartHealthAssessmentModel heartHealthAssessmentModel;
    public HeartHealthPresenter(IGetStudentHeartHealthView view) {
        super(view);
    }

    @Override
    public void initModel() {
        heartHealthAssessmentModel = new HeartHealthAssessmentModel();
    }

    public void getStudentWenInfo(GetStudentHeartHealthRequest request){
        heartHealthAssessmentModel.getStudentWenInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHStudentHeartHealthCallback(JsonUtils.deserialize(response,GetStudentHeartHealthResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHStudentHeartHealthError();
            }
        });
    }
}
