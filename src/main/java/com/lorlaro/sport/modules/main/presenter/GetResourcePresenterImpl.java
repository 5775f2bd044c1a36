/*
 * Presenter that requests a resource through GetRecourceModelImpl and reports to a GetRescource
 * view. The JSON success body is deserialized to GetResouceResponse, and a failure calls
 * getRecourceError after the base handling. The model is created in initModel and is null until
 * then.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetRecourceModelImpl;
import com.lorlaro.sport.modules.main.view.GetRescource;
import com.lorlaro.sport.modules.main.vo.request.GetResourceRequest;
import com.lorlaro.sport.modules.main.vo.response.GetResouceResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetResourcePresenterImpl extends BasePresenter<GetRescource>{
    public GetRecourceModelImpl getRecourceModel;
    public GetResourcePresenterImpl(GetRescource getRescource) {
        super(getRescource);
    }

    @Override
    public void initModel() {
        getRecourceModel = new GetRecourceModelImpl();
    }
    
    /**
     * The request goes to the model unchanged, and the listener is built without the view.
     */
    public void  getRecource(GetResourceRequest request){
        getRecourceModel.getRecource(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getRecourceCallBack(JsonUtils.deserialize(result,GetResouceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getRecourceError();
            }
        });
    }
}
