package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetArchivesScoreView;
import com.lorlaro.sport.modules.archive.model.GetStudentArchivesScoreModelImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStudentArchivesScorePresenterImpl extends BasePresenter<GetArchivesScoreView> {

    private GetStudentArchivesScoreModelImpl getStudentArchivesScoreModel;

    public GetStudentArchivesScorePresenterImpl(GetArchivesScoreView mView) {
        super(mView);
    }

    public void getStudentArchivesScore() {
        // The view goes into the listener's constructor. super is called in each handler before
        // the view callback, keeping the base handling first.
        getStudentArchivesScoreModel.getStudentArchivesScore(new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The response is parsed with deserializeWithNull before the view receives it.
                mView.getArchivesCallBack(JsonUtils.deserializeWithNull(response, StudentArchivesScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                mView.getArchivesCallBackError();
            }
        });
    }


    @Override
    public void initModel() {
        getStudentArchivesScoreModel = new GetStudentArchivesScoreModelImpl();
    }

}
