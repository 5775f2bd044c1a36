/*
 * Fetches student advice for GetStudentAdviceView through GetStudentAdviceModelImpl. The request
 * and a TransactionListener go to the model. On success the base handler runs, then the response
 * is deserialized into StudentAdviceResponse and passed to the view's callback. On a
 * NetWorkException the view's error method is called without the exception. initModel must have
 * created the model before getStudentAdviceData is used.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetStudentAdviceModelImpl;
import com.lorlaro.sport.modules.main.view.GetStudentAdviceView;
import com.lorlaro.sport.modules.main.vo.request.GetStudentAdviceRequest;
import com.lorlaro.sport.modules.main.vo.response.StudentAdviceResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStudentAdvicePresenterImpl extends BasePresenter<GetStudentAdviceView> {
    /**
     * Private, and written only by initModel.
     */
    private GetStudentAdviceModelImpl getStudentAdviceModel;

    public GetStudentAdvicePresenterImpl(GetStudentAdviceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getStudentAdviceModel = new GetStudentAdviceModelImpl();
    }

    public void getStudentAdviceData(GetStudentAdviceRequest request) {
        getStudentAdviceModel.getStudentAdviceData(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getStudentAdviceCallback(JsonUtils.deserialize(response, StudentAdviceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentAdviceError();
            }
        });

    }
}
