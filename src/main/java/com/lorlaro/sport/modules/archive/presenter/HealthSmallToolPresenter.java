/*
 * Loads the titles for health small tools and reports them to a GetHealthSmallToolsView through
 * one callback, used for both outcomes. The model is created in initModel and must exist before
 * getHealthToolTitle is called.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.model.HealthSmallToolModel;
import com.lorlaro.sport.modules.archive.vo.GetHealthSmallResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthSmallToolsView;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthSmallToolPresenter extends BasePresenter<GetHealthSmallToolsView> {



    /**
     * Public, so other code can read or replace the model. A replacement made after initModel is
     * the one used by later calls.
     */
    public HealthSmallToolModel model;

    public HealthSmallToolPresenter(GetHealthSmallToolsView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model = new HealthSmallToolModel();
    }


    public void getHealthToolTitle(){
        model.getHealthToolTitle(new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHealthSmallToosCallBack(JsonUtils.deserialize(response, GetHealthSmallResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // The failure path reuses the success callback with null.
                // getHealthSmallToosCallBack must treat null as "request failed".
                mView.getHealthSmallToosCallBack(null);
            }
        });
    }

}
