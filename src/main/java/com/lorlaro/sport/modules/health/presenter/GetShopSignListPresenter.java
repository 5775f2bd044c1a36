/*
 * Loads the health-shop activities a student signed up for through GetShopDetailModel, then gives
 * the view either the parsed GetStudentHealthShopSignListResponse or an error call. initModel
 * creates the model and must be called before the request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.StudentShopSignListView;
import com.lorlaro.sport.modules.health.model.GetShopDetailModel;
import com.lorlaro.sport.modules.health.request.GetShopSignListRequest;
import com.lorlaro.sport.modules.health.response.GetStudentHealthShopSignListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetShopSignListPresenter extends BasePresenter<StudentShopSignListView> {

/**
 * Null until initModel assigns it, and the request method uses it without a check.
 */
GetShopDetailModel getHealthModel;

    public GetShopSignListPresenter(StudentShopSignListView studentShopSignListView) {
        super(studentShopSignListView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetShopDetailModel();
    }

    //学生获取健康小铺报名的签到活动列表
    public void studentHealthShopSignList(GetShopSignListRequest getShopSignListRequest) {
        getHealthModel.studentHealthShopSignList(getShopSignListRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getStudentShopSignListCallBack(JsonUtils.deserialize(result, GetStudentHealthShopSignListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The parameterless getStudentShopSignList is the error path, kept separate from
                // the success callback above, and the exception is not passed on.
                mView.getStudentShopSignList();
            }
        });

    }

}
