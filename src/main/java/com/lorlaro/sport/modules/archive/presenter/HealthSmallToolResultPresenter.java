/*
 * Sends a GetHealthToolsResultRequest and returns the computed result to a
 * GetHealthToolsResultView. getHealthToolVal goes through the shared HealthSmallToolModel type.
 * One view callback receives either the parsed GetHealthToolsResultResponse or null after a
 * network failure. initModel must run first so the model is not null.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetHealthToolsResultView;
import com.lorlaro.sport.modules.archive.model.HealthSmallToolModel;
import com.lorlaro.sport.modules.archive.vo.GetHealthToolsResultRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthToolsResultResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class HealthSmallToolResultPresenter extends BasePresenter<GetHealthToolsResultView> {


    /**
     * Public field. Code holding the presenter can reach the model directly, and whatever is
     * assigned last is what getHealthToolVal calls.
     */
    public HealthSmallToolModel model;

    public HealthSmallToolResultPresenter(GetHealthToolsResultView mView) {
        super(mView);
    }
    @Override
    public void initModel() {
        model = new HealthSmallToolModel();
    }

    public void getHealthToolVal(GetHealthToolsResultRequest request){
        model.getHealthToolVal(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHealthToolCallBack(JsonUtils.deserialize(response,GetHealthToolsResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // null is the only failure signal the view gets. Its getHealthToolCallBack has to
                // check for null before reading the result.
                mView.getHealthToolCallBack(null);
            }
        });
    }
}
