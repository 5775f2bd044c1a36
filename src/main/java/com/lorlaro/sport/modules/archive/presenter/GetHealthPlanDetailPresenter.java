/*
 * Loads one student's health plan detail for a GetHealthPlanDetailView. getStudentHealthPlanDetail
 * sends the request through a GetCustomHealthPlanModel made in initModel. It reports through a
 * single callback, getHealthPlanDetailCallback, which receives the parsed
 * GetHealthPlanDetailResponse on success or null on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetHealthPlanDetailView;
import com.lorlaro.sport.modules.archive.model.GetCustomHealthPlanModel;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthPlanDetailPresenter extends BasePresenter<GetHealthPlanDetailView> {
    /**
     * Package-private rather than private, and null until initModel assigns it.
     */
    GetCustomHealthPlanModel model;

    public GetHealthPlanDetailPresenter(GetHealthPlanDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetCustomHealthPlanModel();
    }

    public void getStudentHealthPlanDetail(GetHealthPlanDetailRequest healthPlanDetailRequest) {
        model.getStudentHealthPlanDetail(healthPlanDetailRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed into a local first, after the base listener's onSuccess has
                // run, and then passed on.
                GetHealthPlanDetailResponse response = JsonUtils.deserialize(result, GetHealthPlanDetailResponse.class);
                mView.getHealthPlanDetailCallback(response);
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                // Null doubles as the failure marker, so the callback has to null-check before
                // reading the response.
                mView.getHealthPlanDetailCallback(null);
            }
        });
    }
}
