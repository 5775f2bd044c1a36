/*
 * Fetches a single health question's details for an IHQDetailView. getHealthQaInfo passes the
 * GetHQInfoRequest to the model built in initModel. A successful reply is parsed into an
 * HQDetailResponse for getHQDetailCallBack. A failure calls getHQDetailError after the base
 * listener has seen the exception.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.IHQDetailView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetHQInfoRequest;
import com.lorlaro.sport.modules.archive.vo.HQDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthQuestionDetailImpl extends BasePresenter<IHQDetailView>
{
    /**
     * Only initModel assigns this field, so getHealthQaInfo must not be called before it.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public GetHealthQuestionDetailImpl(IHQDetailView view) {
        super(view);
    }
    public void getHealthQaInfo(GetHQInfoRequest request){
        getHealthQuestionModel.getHealthQaInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The callback gets the typed HQDetailResponse, not the raw result string.
                mView.getHQDetailCallBack(JsonUtils.deserialize(result,HQDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getHQDetailError();
            }
        });
    }


    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }
}
