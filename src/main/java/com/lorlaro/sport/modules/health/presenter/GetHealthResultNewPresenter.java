/*
 * Requests health results through GetHealthModel.getHealthResultNewList, using the same
 * GetHealthAdviseRequest type as the advice result presenter. Unlike that presenter, it hands the
 * view the deserialized GetHealthResultNewResponse as it is, with no flattening into rows.
 * Failures call getHealthResultNewError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.IGetHealthResultView;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthResultNewPresenter extends BasePresenter<IGetHealthResultView> {


    /**
     * Model that sends the request; it is assigned only in initModel.
     */
    GetHealthModel getHealthModel;

    public GetHealthResultNewPresenter(IGetHealthResultView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getHealthNewResult(GetHealthAdviseRequest request) {
        getHealthModel.getHealthResultNewList(request
                , new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed response is forwarded whole; any grouping or formatting is left to
                // the view.
                mView.getHealthResultNewCallBack(JsonUtils.deserialize(result, GetHealthResultNewResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthResultNewError();
            }
        });
    }
}
