/*
 * Requests grow-up detail data and passes it to a GetGrowUpDetailView. getGorwUpDetail sends the
 * request through the model created in initModel. On success the JSON is parsed with
 * deserializeWithNull into a GrowUpDetailResponse for getGrowUpDetailCallBack; on failure
 * getGrowUpDetailCallBackError is called.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetGrowUpDetailView;
import com.lorlaro.sport.modules.archive.model.GetGrowUpDetailModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetGrowUpDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GrowUpDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetGrowUpDetailPresenterImpl extends BasePresenter<GetGrowUpDetailView> {
    /**
     * Only initModel assigns this field, so initModel must run before getGorwUpDetail.
     */
    private GetGrowUpDetailModelImpl getGrowUpDetailModelImpl;

    public GetGrowUpDetailPresenterImpl(GetGrowUpDetailView view) {
        super(view);
    }

    public void getGorwUpDetail(GetGrowUpDetailRequest request) {
        // Unlike the no-argument listeners in most presenters here, this listener is constructed
        // with mView.
        getGrowUpDetailModelImpl.getGrowUpDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The JSON is parsed with deserializeWithNull here rather than with the
                // deserialize call that most sibling presenters use.
                mView.getGrowUpDetailCallBack(JsonUtils.deserializeWithNull(result, GrowUpDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getGrowUpDetailCallBackError();
            }
        });
    }

    @Override
    public void initModel() {
        getGrowUpDetailModelImpl = new GetGrowUpDetailModelImpl();
    }
}
