/*
 * Fetches expert info for a health-question request and hands the result to an IGetExplertView.
 * getExpertInfo sends the request through the model created in initModel. On success the listener
 * deserializes the JSON reply into a GetExplertInfoResponse for getExplertInfoCallBack; on failure
 * it reports through getExplertInfoError.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.IGetExplertView;
import com.lorlaro.sport.modules.archive.model.GetHealthQuestionModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetExplertInfoResponse;
import com.lorlaro.sport.modules.archive.vo.GetHQExpertInfoRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class GetExplertInfoImpl extends BasePresenter<IGetExplertView>
{
    /**
     * Only initModel assigns this field, so getExpertInfo needs initModel to have run first or it
     * throws NullPointerException.
     */
    private GetHealthQuestionModelImpl getHealthQuestionModel;

    public GetExplertInfoImpl(IGetExplertView view) {
        super(view);
    }
        public void getExpertInfo(GetHQExpertInfoRequest request){
        getHealthQuestionModel.getExpertInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // The base listener's own success handling runs before the view sees the parsed
                // response.
                super.onSuccess(result);
                mView.getExplertInfoCallBack(JsonUtils.deserialize(result,GetExplertInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getExplertInfoError();
            }
        });
    }

    @Override
    public void initModel() {
        getHealthQuestionModel = new GetHealthQuestionModelImpl();
    }
}
