/*
 * Loads the favourite list of health-question answers through the health-question model and passes
 * it to the view. getHealthQaAnswerFavoriteList forwards a GetCollectHQRequest and parses a
 * successful reply into a GetCollectHQListResponse for getCollectHQCallback. After a failure it
 * calls getCollectHQError.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.ICollectHQView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetCollectHQListResponse;
import com.lorlaro.sport.modules.archive.vo.GetCollectHQRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class GetCollectHealthQuestionListImpl extends BasePresenter<ICollectHQView>{
    /**
     * Created in initModel; the list request dereferences it, so initModel has to run first.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public GetCollectHealthQuestionListImpl(ICollectHQView mView) {
        super(mView);
    }

    public void getHealthQaAnswerFavoriteList(GetCollectHQRequest request){
        getHealthQuestionModel.getHealthQaAnswerFavoriteList(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.getCollectHQCallback(JsonUtils.deserialize(message, GetCollectHQListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception goes only to the superclass handler; getCollectHQError takes no
                // arguments.
                mView.getCollectHQError();
            }
        });
    }
    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }
}
