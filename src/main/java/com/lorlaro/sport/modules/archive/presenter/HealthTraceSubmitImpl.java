/*
 * Submits a health trace record for a HealthTraceSubmitView, using a model and request type from
 * the health module. healthTraceSubmit forwards the request with a listener. The listener parses
 * the reply as a GetJkdNumResponse on success, or calls the view's no-argument healthTraceSubmit
 * on network failure. The model is built in initModel, which must precede any submit.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthTraceSubmitImpl extends BasePresenter<HealthTraceSubmitView> {

    private HealthTraceModel traceModel;

    public HealthTraceSubmitImpl(HealthTraceSubmitView mView) {
        super(mView);
    }

    public void healthTraceSubmit(HealthTraceSubmitRequest request) {
        traceModel.healthTraceSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The reply is read as GetJkdNumResponse, the same type SetStepDataPresenterImpl
                // uses for its step upload reply.
                mView.healthTraceSubmitCallBack(JsonUtils.deserialize(response, GetJkdNumResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // On failure the view's overload with no parameters is called. It is separate from
                // healthTraceSubmitCallBack, which receives the parsed result.
                mView.healthTraceSubmit();
            }
        });
    }


    @Override
    public void initModel() {
        traceModel = new HealthTraceModel();
    }

}
