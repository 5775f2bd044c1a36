/*
 * Loads health-question categories for a GetHealthQuestionCateView. getBaikeCate needs no request
 * and calls the model created in initModel. It then gives getHQCateCallBack the JSON result parsed
 * as HealthQCateResponse, or calls getHQCateError when the request fails.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionCateView;
import com.lorlaro.sport.modules.archive.vo.HealthQCateResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthQuestionCateImpl extends BasePresenter<GetHealthQuestionCateView>
{
    /**
     * Each presenter gets a fresh GetHealthQuestionModelImpl, assigned only in initModel, and
     * getBaikeCate needs it to be set.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public GetHealthQuestionCateImpl(GetHealthQuestionCateView view) {
        super(view);
    }
    public void getBaikeCate(){
        getHealthQuestionModel.getBaikeCate( new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The base listener's onSuccess runs before the parse and the view callback.
                mView.getHQCateCallBack(JsonUtils.deserialize(result,HealthQCateResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getHQCateError();
            }
        });
    }

    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }
}
