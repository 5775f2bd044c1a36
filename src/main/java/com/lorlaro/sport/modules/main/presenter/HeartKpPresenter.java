/*
 * Fetches data through HeartKpModel and reports to HeartKpView, an interface in this same package.
 * Both HeartKpRequest and HeartKpResponse are imported from vo.request. On success the response
 * string is deserialized into HeartKpResponse for getHeartKpCallback. On failure getHeartError is
 * called with no exception details.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.HeartKpModel;
import com.lorlaro.sport.modules.main.vo.request.HeartKpRequest;
import com.lorlaro.sport.modules.main.vo.request.HeartKpResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HeartKpPresenter extends BasePresenter<HeartKpView> {
    /**
     * Null until initModel creates it.
     */
    private HeartKpModel model;
    public HeartKpPresenter(HeartKpView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new HeartKpModel();
    }

    public void getHeartKp(HeartKpRequest request){
        model.getHeartKp(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHeartKpCallback(JsonUtils.deserialize(response,HeartKpResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHeartError();
            }
        });
    }
}
