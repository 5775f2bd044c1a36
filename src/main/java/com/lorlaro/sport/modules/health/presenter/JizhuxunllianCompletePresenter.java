/*
 * Reports completion of a training session and tells a JIzhuxunlianCompleteView the result.
 * JizhuxunlianModel, created in initModel, sends the completion request, so initModel must run
 * first. The reply is parsed only as a generic BaseResponse, and a failed call triggers
 * getJizhuXunlianCompleteError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianCompleteView;
import com.lorlaro.sport.modules.health.model.JizhuxunlianModel;
import com.lorlaro.sport.modules.health.request.JizhuxunllianCompleteRequest;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * 训练完成
 */
public class JizhuxunllianCompletePresenter extends BasePresenter<JIzhuxunlianCompleteView> {
    JizhuxunlianModel jizhuxunlianModel;

    public JizhuxunllianCompletePresenter(JIzhuxunlianCompleteView view) {
        super(view);
    }

    @Override
    public void initModel() {
        jizhuxunlianModel = new JizhuxunlianModel();
    }

    public void studentHealthTrainComplete(JizhuxunllianCompleteRequest jizhuInitRequest) {
        jizhuxunlianModel.studentHealthTrainComplete(jizhuInitRequest, new TransactionListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The view receives the base response as parsed. This presenter does not inspect
                // any status inside it.
                mView.getJizhuXunlianComplete(JsonUtils.deserialize(result, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getJizhuXunlianCompleteError();
            }
        });
    }
}
