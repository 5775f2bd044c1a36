/*
 * Fetches game configuration for IGetGameConfView by calling
 * GetGoldPowerConfModelImp.getGoldPowerConf, so the request type and the model's method name
 * differ. The response string is deserialized into a GoldPowerConfBean for the view's callback. A
 * network failure triggers the view's error method without the exception.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.beans.GoldPowerConfBean;
import com.lorlaro.sport.modules.main.model.GetGoldPowerConfModelImp;
import com.lorlaro.sport.modules.main.view.IGetGameConfView;
import com.lorlaro.sport.modules.main.vo.request.GetGameConfRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class GetGameConfPresenterImp extends BasePresenter<IGetGameConfView> {
    /**
     * Assigned only in initModel, and getGameConf needs it to be non-null.
     */
    GetGoldPowerConfModelImp modelImp;
    public GetGameConfPresenterImp(IGetGameConfView view) {
        super(view);
    }
    @Override
    public void initModel() {
        modelImp = new GetGoldPowerConfModelImp();
    }

    public void getGameConf(GetGameConfRequest request){
        modelImp.getGoldPowerConf(request,new TransactionListener(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Parsing targets GoldPowerConfBean, the type the view callback takes.
                mView.getGameConfViewCallBack(JsonUtils.deserialize(response,GoldPowerConfBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getGameConfViewError();
            }
        });
    }
}
