/*
 * Calls GetHealthModel.healthYuce and passes the result to the view parsed as a
 * HealthYuceResponse, or calls getHealthYuceError on failure. The call takes no request object,
 * and initModel must have created the model first.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.IHealthYuce;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.response.HealthYuceResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthYucePresenter extends BasePresenter<IHealthYuce> {


    /**
     * Model that sends the call; it stays null until initModel runs.
     */
    GetHealthModel getHealthModel;

    public GetHealthYucePresenter(IHealthYuce mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void healthYuce() {
        // Only a listener is passed, and it is built with the view.
        getHealthModel.healthYuce(new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole parsed response goes to the view without any check.
                mView.getHealthYuceSuccess(JsonUtils.deserialize(result, HealthYuceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthYuceError();
            }
        });
    }
}
