/*
 * Drives the training detail screen for a JIzhuxunlianDetailView with two independent requests.
 * Both share one JizhuxunlianModel and the same JizhuXunlianDetailRequest type: one loads training
 * detail, the other starts a training session. Each request has its own listener and its own pair
 * of view callbacks, so a failure in one does not reach the other's error method. The model is
 * created in initModel, which must run before either request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianDetailView;
import com.lorlaro.sport.modules.health.model.JizhuxunlianModel;
import com.lorlaro.sport.modules.health.request.JizhuXunlianDetailRequest;
import com.lorlaro.sport.modules.health.response.JizhuXunlianDetailResponse;
import com.lorlaro.sport.modules.health.response.JizhuXunlianStartResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * 训练详情
 */
public class JizhuxunllianDetailPresenter extends BasePresenter<JIzhuxunlianDetailView> {
    JizhuxunlianModel jizhuxunlianModel;

    public JizhuxunllianDetailPresenter(JIzhuxunlianDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        jizhuxunlianModel = new JizhuxunlianModel();
    }

    public void studentHealthTrainDetail(JizhuXunlianDetailRequest jizhuInitRequest) {
        // Nothing here stops the detail and start calls from overlapping. Each listener reports
        // only to its own view methods.
        jizhuxunlianModel.studentHealthTrainDetail(jizhuInitRequest, new TransactionListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getJizhuXunlianDetailSuccess(JsonUtils.deserialize(result, JizhuXunlianDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getJizhuXunlianDetailError();
            }
        });
    }

    /**
     * Reuses the detail request type to start training. On success the reply is parsed as
     * JizhuXunlianStartResponse and given to getJizhuXunlianStart; on failure
     * getJizhuXunlianStartError is called.
     */
    public void studentHealthTrainStart(JizhuXunlianDetailRequest jizhuInitRequest) {
        jizhuxunlianModel.studentHealthTrainStart(jizhuInitRequest, new TransactionListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getJizhuXunlianStart(JsonUtils.deserialize(result, JizhuXunlianStartResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getJizhuXunlianStartError();
            }
        });
    }
}
