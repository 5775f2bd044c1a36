/*
 * Sends share statistics through ShareStatisticsModelImpl and tells IShareStatisticsView the
 * result. On success the response string is deserialized into a BaseResponse for shareSuccessCall.
 * On a NetWorkException shareError is called without details. initModel is declared after the
 * request method but creates the model, so it must have run before shareStatistics is called.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.ShareStatisticsModelImpl;
import com.lorlaro.sport.modules.main.view.IShareStatisticsView;
import com.lorlaro.sport.modules.main.vo.request.ShareStatisticsRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class ShareStatisticsRresenterImpl extends BasePresenter<IShareStatisticsView> {
    /**
     * Null until initModel assigns it.
     */
    private ShareStatisticsModelImpl mShareStatisticsModel;

    public ShareStatisticsRresenterImpl(IShareStatisticsView view) {
        super(view);
    }

    public void shareStatistics(ShareStatisticsRequest request) {
        mShareStatisticsModel.shareStatistics(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.shareSuccessCall(JsonUtils.deserialize(response, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.shareError();
            }
        });
    }

    @Override
    public void initModel() {
        mShareStatisticsModel = new ShareStatisticsModelImpl();
    }
}
