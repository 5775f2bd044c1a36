/*
 * Loads a page of the student's training plan log. studentHealthTrainPlanLog forwards a
 * GetPageRequest to PhysicalTrainModel and passes the parsed GetMyPhysicalTrainResponse to
 * getPhysicalTrainRecordCallBack. On network failure the same callback receives null, so the view
 * tells failure apart by the null argument. The model is created only in initModel.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.IGetPhysicalTrainRecordView;
import com.lorlaro.sport.modules.health.model.PhysicalTrainModel;
import com.lorlaro.sport.modules.health.request.GetPageRequest;
import com.lorlaro.sport.modules.health.response.GetMyPhysicalTrainResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class PhysicalTrainRecordListPresenter extends BasePresenter<IGetPhysicalTrainRecordView> {
    PhysicalTrainModel physicalTrainModel;

    public PhysicalTrainRecordListPresenter(IGetPhysicalTrainRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        physicalTrainModel = new PhysicalTrainModel();
    }

    public void studentHealthTrainPlanLog(GetPageRequest request) {
        // The paging values are sent as the caller set them. This presenter keeps no page counter,
        // so the caller must move to the next page between calls.
        physicalTrainModel.studentHealthTrainPlanLog(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getPhysicalTrainRecordCallBack(JsonUtils.deserialize(result, GetMyPhysicalTrainResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null, not an empty response, marks a failed load.
                mView.getPhysicalTrainRecordCallBack(null);
            }
        });
    }
}
