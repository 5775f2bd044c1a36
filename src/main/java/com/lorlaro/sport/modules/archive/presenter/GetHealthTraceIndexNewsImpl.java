/*
 * Loads the health-trace index for a HealthTraceIndexView. healthTraceIndex sends no request
 * object and calls the HealthTraceModel created in initModel. The listener hands
 * healthTraceIndexCallBack a GetHealthTraceResultResponse parsed from the JSON result, or calls
 * healthTraceIndexError on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.HealthTraceIndexView;
import com.lorlaro.sport.modules.health.model.HealthTraceModel;
import com.lorlaro.sport.modules.health.response.GetHealthTraceResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthTraceIndexNewsImpl extends BasePresenter<HealthTraceIndexView>
{
    /**
     * Set only in initModel, so healthTraceIndex relies on initModel having run.
     */
    private HealthTraceModel traceModel;

    public GetHealthTraceIndexNewsImpl(HealthTraceIndexView view)
    {
        super(view);
    }

    public void healthTraceIndex()
    {

        traceModel.healthTraceIndex(new TransactionListener()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                // Parsing happens only after the base listener's own onSuccess.
                mView.healthTraceIndexCallBack(JsonUtils.deserialize(result,GetHealthTraceResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException)
            {
                super.onFailure(rxjavaNetwordException);
                // The exception goes only to the base handler; the view learns just that the call
                // failed.
                mView.healthTraceIndexError();
            }
        });
    }

    @Override
    public void initModel()
    {
        traceModel = new HealthTraceModel();
    }

}
