/*
 * Posts a new health question through the health-question model and reports to the view. Success
 * parses the reply into a CreatHQResponse for creatHealthQCallBack, and failure calls
 * creatHealthQError without the exception. initModel, placed at the end of the class, creates the
 * model that createHealthQuestion uses.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.CreatHealthQuestionView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.CreatHQResponse;
import com.lorlaro.sport.modules.archive.vo.CreateHealthQuestionRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class CreateHealthQPresenterImpl extends BasePresenter<CreatHealthQuestionView> {
    /**
     * Null until initModel runs; createHealthQuestion dereferences it directly.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public CreateHealthQPresenterImpl(CreatHealthQuestionView mview) {
        super(mview);
    }

    public void createHealthQuestion(CreateHealthQuestionRequest request) {
        getHealthQuestionModel.createHealthQuestion(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.creatHealthQCallBack(JsonUtils.deserialize(message, CreatHQResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The NetWorkException is not forwarded; the view only learns that creation
                // failed.
                mView.creatHealthQError();
            }
        });
    }

    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }
}
