/*
 * Lists custom health plans and deletes plan tasks through one shared health-plan model.
 * getCustomHealthPlanList takes no request and returns a GetCustomHealthPlanResponse to the view.
 * delStudentHealthPlanTask sends a DelPlanTaskRequest and returns a generic BaseResponse. Each
 * operation reports success and failure through the same view method, passing null when the
 * request fails.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetCustomHealthPlanIView;
import com.lorlaro.sport.modules.archive.model.GetCustomHealthPlanModel;
import com.lorlaro.sport.modules.archive.vo.DelPlanTaskRequest;
import com.lorlaro.sport.modules.archive.vo.GetCustomHealthPlanResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetCustomHealthPlanPresenter extends BasePresenter<GetCustomHealthPlanIView> {
    /**
     * Package-private and set in initModel; both request methods depend on it.
     */
    GetCustomHealthPlanModel model;
    public GetCustomHealthPlanPresenter(GetCustomHealthPlanIView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
    model = new GetCustomHealthPlanModel();
    }

    public void getCustomHealthPlanList() {
        model.getCustomHealthPlanList(new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.getCustomHealthPlanCallBack(JsonUtils.deserialize(message, GetCustomHealthPlanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null tells getCustomHealthPlanCallBack that loading the list failed.
                mView.getCustomHealthPlanCallBack(null);
            }
        });
    }

    public void delStudentHealthPlanTask(DelPlanTaskRequest request){
        model.delStudentHealthPlanTask(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // Deleting a task yields only a generic BaseResponse.
                mView.delPlanTaskCallBack(JsonUtils.deserialize(message, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // As with the list call, null stands for failure, so delPlanTaskCallBack must
                // accept it.
                mView.delPlanTaskCallBack(null);
            }
        });
    }
}
