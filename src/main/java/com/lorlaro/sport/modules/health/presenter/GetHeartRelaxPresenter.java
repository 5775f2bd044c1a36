/*
 * Calls RelaxHeartModel.healthMentalIndex and gives the view the result parsed as a
 * HeartRelaxResponse, or calls getHeartRelaxError on failure. No request object is sent, and
 * initModel must have created the model before healthMentalIndex is called.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetHeartRelaxView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.response.HeartRelaxResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHeartRelaxPresenter extends BasePresenter<GetHeartRelaxView> {


    /**
     * Model that sends the call; it is null until initModel runs.
     */
    RelaxHeartModel relaxHeartModel;

    public GetHeartRelaxPresenter(GetHeartRelaxView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }

    public void healthMentalIndex() {
        // The listener is built without the view argument.
        relaxHeartModel.healthMentalIndex(new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed response goes to the view without any check of its contents.
                mView.getHeartRelaxSuccess(JsonUtils.deserialize(result,HeartRelaxResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHeartRelaxError();
            }
        });
    }
}
