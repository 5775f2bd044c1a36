/*
 * Loads step detail through its model and reports either the parsed response or an error to the
 * view. initModel creates the model, so it must run before getStepDetail.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.GetStepDetailModelImpl;
import com.lorlaro.sport.modules.personal.view.GetStepDetailView;
import com.lorlaro.sport.modules.personal.vo.request.GetStepDetailRequest;
import com.lorlaro.sport.modules.personal.vo.response.GetStepDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStepDetailPresenterImpl extends BasePresenter<GetStepDetailView> {
    private GetStepDetailModelImpl model;

    public GetStepDetailPresenterImpl(GetStepDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetStepDetailModelImpl();
    }

    public void getStepDetail(GetStepDetailRequest request){
        model.getStepDetail(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // deserializeWithNull parses the reply, and its result goes straight to the view,
                // so the view's callback must accept whatever it yields.
                GetStepDetailResponse response = JsonUtils.deserializeWithNull(result, GetStepDetailResponse.class);
                mView.getStepDetailCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base failure handling runs before the view is told with getStepDetailError,
                // which carries no details of the exception.
                super.onFailure(e);
                mView.getStepDetailError();
            }
        });
    }
}
