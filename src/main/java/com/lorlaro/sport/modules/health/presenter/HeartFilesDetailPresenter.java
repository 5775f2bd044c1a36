/*
 * Loads the detail of one psychological file for a HeartFileDetailView through GetHeartFilesModel.
 * initModel creates the model, so it must run before getHeartFilesDetail. On success the reply
 * becomes a HeartFilesDetailResponse for getHeartFilesDetailCallBack. On failure the view receives
 * the exception's localized message through getHeartFilesDetailError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.HeartFileDetailView;
import com.lorlaro.sport.modules.health.model.GetHeartFilesModel;
import com.lorlaro.sport.modules.health.request.HeartFilesDetailRequest;
import com.lorlaro.sport.modules.health.response.HeartFilesDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * 心理档案详情
 */
public class HeartFilesDetailPresenter extends BasePresenter<HeartFileDetailView> {
    GetHeartFilesModel heartFilesModel;

    public HeartFilesDetailPresenter(HeartFileDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        heartFilesModel = new GetHeartFilesModel();
    }

    public void getHeartFilesDetail(HeartFilesDetailRequest heartFilesDetailRequest) {
        heartFilesModel.getHeartFilesDetail(heartFilesDetailRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHeartFilesDetailCallBack(JsonUtils.deserialize(result, HeartFilesDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets the exception's localized message text rather than the exception
                // itself, passed through unchanged.
                mView.getHeartFilesDetailError(e.getLocalizedMessage());
            }
        });
    }

}
