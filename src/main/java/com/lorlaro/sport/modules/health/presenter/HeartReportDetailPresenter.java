/*
 * Loads a psychological report detail for a HeartReportDetailView. The request goes through
 * GetHeartFilesModel, which initModel creates and which must exist before getHeartReportDetail is
 * called. The success path parses the reply as a HeartAnswerDetailResponse and passes it to
 * getHeartReportDetailCallBack. The failure path passes the exception's localized message to
 * getHeartReportDetailError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.HeartReportDetailView;
import com.lorlaro.sport.modules.health.model.GetHeartFilesModel;
import com.lorlaro.sport.modules.health.request.HeartReportDetailRequest;
import com.lorlaro.sport.modules.health.response.HeartAnswerDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**心理报告详情
 * */

public class HeartReportDetailPresenter extends BasePresenter<HeartReportDetailView> {
    GetHeartFilesModel heartFilesModel;

    public HeartReportDetailPresenter(HeartReportDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        heartFilesModel = new GetHeartFilesModel();
    }

    public void getHeartReportDetail(HeartReportDetailRequest heartReportDetailRequest) {
        // The listener's base handlers run before each view callback, in both the success and the
        // failure path.
        heartFilesModel.getHeartReportDetail(heartReportDetailRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHeartReportDetailCallBack(JsonUtils.deserialize(result, HeartAnswerDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHeartReportDetailError(e.getLocalizedMessage());
            }
        });
    }
}
