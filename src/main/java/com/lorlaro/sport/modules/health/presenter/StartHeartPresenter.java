/*
 * Sends a start-heartbeat request. startHeart hands a StartHeartRequest to StartHeartModel. It
 * then reports either the parsed StartHeartResponse through startHeartCallback or a bare failure
 * through startHeartError. The model is private and set only by initModel, which must run before
 * startHeart.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.StartHeartView;
import com.lorlaro.sport.modules.health.model.StartHeartModel;
import com.lorlaro.sport.modules.health.request.StartHeartRequest;
import com.lorlaro.sport.modules.health.response.StartHeartResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class StartHeartPresenter extends BasePresenter<StartHeartView> {

    private StartHeartModel model;

    public StartHeartPresenter(StartHeartView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new StartHeartModel();
    }

    /**
     * 开始心跳
     * @param request
     */
    public void startHeart(StartHeartRequest request) {
        model.startHeart(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed only after the base listener's own success handling has run.
                mView.startHeartCallback(JsonUtils.deserialize(result, StartHeartResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception stays in the listener; the view's error method takes no arguments.
                mView.startHeartError();
            }
        });
    }
}
