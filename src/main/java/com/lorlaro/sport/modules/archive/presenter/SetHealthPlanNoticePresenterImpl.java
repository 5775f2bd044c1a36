/*
 * Saves a notice setting for a health-plan project and reports the result to a
 * SetHealthNoticeView. setHealthPlanProjectNotice passes the SetHealthNoticeRequest to
 * HealthPlanModelImpl. The reply is parsed as a JkdDaySignResponse from the personal module; a
 * network failure calls setHealthNoticeError. The model must be created by initModel first.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.SetHealthNoticeView;
import com.lorlaro.sport.modules.archive.model.HealthPlanModelImpl;
import com.lorlaro.sport.modules.archive.vo.SetHealthNoticeRequest;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class SetHealthPlanNoticePresenterImpl extends BasePresenter<SetHealthNoticeView> {

    private HealthPlanModelImpl healthPlanModel;

    public SetHealthPlanNoticePresenterImpl(SetHealthNoticeView mView) {
        super(mView);
    }

    public void setHealthPlanProjectNotice(SetHealthNoticeRequest request) {
        healthPlanModel.setHealthPlanProjectNotice(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The reply type comes from com.lorlaro.sport.modules.personal.response, so any
                // change to that class changes what this view receives.
                mView.setHealthNoticeBack(JsonUtils.deserialize(response, JkdDaySignResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // Runs after the base failure handling, with no exception detail given to the
                // view.
                mView.setHealthNoticeError();
            }
        });
    }

    @Override
    public void initModel() {
        healthPlanModel = new HealthPlanModelImpl();
    }

}
