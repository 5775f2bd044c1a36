/*
 * Loads a list of health questions for a HealthQuestionLitView. getHealthQuestionList forwards the
 * request to the model created in initModel. The listener parses a successful JSON result into a
 * GetHealthQuestionListResponse for getHealthQuestionListCallBack, or calls
 * getHealthQuestionListError on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.HealthQuestionLitView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthQuestionListImpl extends BasePresenter<HealthQuestionLitView>
{
    /**
     * Null until initModel assigns it, yet getHealthQuestionList dereferences it without a check.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public GetHealthQuestionListImpl(HealthQuestionLitView view) {
        super(view);
    }
    public void getHealthQuestionList(GetHealthQuestionListRequest request){
        getHealthQuestionModel.getHealthQuestionList(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHealthQuestionListCallBack(JsonUtils.deserialize(result,GetHealthQuestionListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                // The base listener handles the NetWorkException first; the view is then told only
                // that the request failed, with no exception details.
                super.onFailure(rxjavaNetwordException);
                mView.getHealthQuestionListError();
            }
        });
    }


    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }
}
