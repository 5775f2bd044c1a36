/*
 * Uploads step data for a SetStepDataView. setStepData forwards the SetStepDataRequest to
 * SetStepDataModelImpl with a listener. The listener parses the server reply as a
 * GetJkdNumResponse, or calls setStepDataError on network failure. initModel must create the model
 * before any upload, otherwise setStepData throws NullPointerException.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.SetStepDataView;
import com.lorlaro.sport.modules.archive.model.SetStepDataModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.archive.vo.SetStepDataRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class SetStepDataPresenterImpl extends BasePresenter<SetStepDataView> {

    private SetStepDataModelImpl setStepDataModel;

    public SetStepDataPresenterImpl(SetStepDataView mView) {
        super(mView);
    }

    public void setStepData(SetStepDataRequest request) {
        setStepDataModel.setStepData(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The parsed GetJkdNumResponse goes to the view as is. The presenter reads none of
                // its fields.
                mView.setStepDataCallBack(JsonUtils.deserialize(response, GetJkdNumResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                mView.setStepDataError();
            }
        });
    }


    @Override
    public void initModel() {
        setStepDataModel = new SetStepDataModelImpl();
    }

}
