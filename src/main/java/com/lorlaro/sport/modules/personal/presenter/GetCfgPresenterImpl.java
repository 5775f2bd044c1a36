/*
 * Requests configuration through IGetCfgModel and passes the deserialized GetCfgResponse to the
 * view. initModel must run first, since it creates the model that getCfg calls.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.GetCfgModelImpl;
import com.lorlaro.sport.modules.personal.model.IGetCfgModel;
import com.lorlaro.sport.modules.personal.view.IGetCfgView;
import com.lorlaro.sport.modules.personal.vo.request.GetCfgRequest;
import com.lorlaro.sport.modules.personal.vo.response.GetCfgResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetCfgPresenterImpl extends BasePresenter<IGetCfgView> implements IGetCfgPresenter {
    private IGetCfgModel iGetCfgModel;

    public GetCfgPresenterImpl(IGetCfgView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iGetCfgModel=new GetCfgModelImpl();
    }

    @Override
    public void getCfg(GetCfgRequest request) {
        iGetCfgModel.getCfg(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                // The superclass handler runs before the reply is deserialized, so its handling of
                // the view comes first.
                super.onSuccess(result);
                mView.getCfgCallback(JsonUtils.deserialize(result, GetCfgResponse.class));
            }
        });
    }
}
