/*
 * Loads the psychological file list for a HeartFileListView through GetHeartFilesModel. initModel
 * creates the model and must come before getHeartFilesList. A successful reply is parsed into
 * HeartFilesListResponse and given to getHeartFilesListCallBack. On failure the exception's
 * localized message is given to the view.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.HeartFileListView;
import com.lorlaro.sport.modules.health.model.GetHeartFilesModel;
import com.lorlaro.sport.modules.health.request.HeartFilesListRequest;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**心理档案列表
 * */

public class HeartFilesListPresenter extends BasePresenter<HeartFileListView> {
    GetHeartFilesModel heartFilesModel;

    public HeartFilesListPresenter(HeartFileListView view) {
        super(view);
    }

    @Override
    public void initModel() {
        heartFilesModel = new GetHeartFilesModel();
    }

    public void getHeartFilesList(HeartFilesListRequest heartReportListRequest) {
        heartFilesModel.getHeartFilesList(heartReportListRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHeartFilesListCallBack(JsonUtils.deserialize(result, HeartFilesListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Failure goes to the view's getHeartFilesList method with the message string, not
                // to getHeartFilesListCallBack. The two outcomes therefore arrive through
                // different view methods.
                mView.getHeartFilesList(e.getLocalizedMessage());
            }
        });
    }
}
