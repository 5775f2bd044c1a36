/*
 * Loads personal physical-record detail for PhysicalRecordPersonalView. studentSportsTaskInfo
 * passes its request to RoomSportDetailModel.sportsTaskInfo, so the presenter, model and method
 * names do not match one another. The response string becomes a GetPhyscialPersonalDetailResponse,
 * imported from the vo package rather than vo.response, and goes to the view. A network failure
 * calls the view's error method.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.RoomSportDetailModel;
import com.lorlaro.sport.modules.main.view.PhysicalRecordPersonalView;
import com.lorlaro.sport.modules.main.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.sport.modules.main.vo.request.GetPhyscialPersonalDetailRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class GetPhyscialPersonalDetailPresenter extends BasePresenter<PhysicalRecordPersonalView> {
    /**
     * Public field assigned only in initModel, so other classes can read or replace it.
     */
    public RoomSportDetailModel model;

    public GetPhyscialPersonalDetailPresenter(PhysicalRecordPersonalView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new RoomSportDetailModel();
    }

    public void studentSportsTaskInfo(GetPhyscialPersonalDetailRequest request) {
        model.sportsTaskInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getPhyscialPersonalDetailCallBack(JsonUtils.deserialize(response, GetPhyscialPersonalDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPhyscialPersonalDetailError();
            }
        });
    }
}
