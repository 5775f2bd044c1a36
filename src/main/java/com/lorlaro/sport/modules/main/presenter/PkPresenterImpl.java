/*
 * Presenter for PK games. It requests the game list and a game's reward through IPkModel. IPkView
 * then gets either the JSON body deserialized into GetPkGameListResponse or GetGameRewardResponse,
 * or an error call after the base failure handling. The model is created in initModel, which sits
 * last in the class, and is null before it runs.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.IPkModel;
import com.lorlaro.sport.modules.main.model.PkModelImpl;
import com.lorlaro.sport.modules.main.view.IPkView;
import com.lorlaro.sport.modules.main.vo.request.GetGameRewardRequest;
import com.lorlaro.sport.modules.main.vo.request.GetPkGameListRequest;
import com.lorlaro.sport.modules.main.vo.response.GetGameRewardResponse;
import com.lorlaro.sport.modules.main.vo.response.GetPkGameListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class PkPresenterImpl extends BasePresenter<IPkView> implements IPkPresenter {
    private IPkModel iPkModel;

    public PkPresenterImpl(IPkView view) {
        super(view);
    }

    @Override
    public void getPkGameList(GetPkGameListRequest getPkGameListRequest) {
        // The listener is built without the view, like the reward call below.
        iPkModel.getPkGameList(getPkGameListRequest, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getPkGameListCallback(JsonUtils.deserialize(result, GetPkGameListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPkGameListError();
            }
        });
    }

    @Override
    public void getGameReward(GetGameRewardRequest request) {
        // The interface method getGameReward maps to the model's getReward. Success goes to
        // getRewardCallBack and failure to getRewardError.
        iPkModel.getReward(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getRewardCallBack(JsonUtils.deserialize(result,GetGameRewardResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getRewardError();
            }
        });
    }

    @Override
    public void initModel() {
        iPkModel = new PkModelImpl();
    }
}
