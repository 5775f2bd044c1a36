/*
 * Passes a CreatExamRequest to the model's createHomework call and reports back to the
 * CreatExamView. Success gives a CreatExamResponse parsed with deserializeWithNull, and a network
 * failure gives creatFailure with no details.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.CreateExamModelImpl;
import com.lorlaro.sport.modules.practice.view.CreatExamView;
import com.lorlaro.sport.modules.practice.vo.request.CreatExamRequest;
import com.lorlaro.sport.modules.practice.vo.response.CreatExamResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CreatExamPresenterImpl extends BasePresenter<CreatExamView>{
    /**
     * Assigned in initModel; createExam dereferences it, so initModel has to have run first.
     */
    private CreateExamModelImpl mCreateExamModel;
    public CreatExamPresenterImpl(CreatExamView mView) {
        super(mView);
    }

    public void createExam(CreatExamRequest request) {
        // The listener is built with the view, and each handler calls the base listener before
        // updating the view.
        mCreateExamModel.createHomework(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.creatSuccess(JsonUtils.deserializeWithNull(result,CreatExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.creatFailure();
            }
        });
    }

    @Override
    public void initModel() {
        mCreateExamModel=new CreateExamModelImpl();
    }
}
