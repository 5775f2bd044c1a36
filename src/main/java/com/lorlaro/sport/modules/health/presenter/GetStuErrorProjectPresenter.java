/*
 * Fetches the content of the wrong-answer items from a student's health assessment through
 * GetStudentErrorModel, then passes the parsed GetStudentHealthErrorProjectResponse to the view.
 * Both outcomes use getStuErrorProjectCallBack, where null means the request failed. initModel
 * must run first to create the model.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetStuErrorProjectView;
import com.lorlaro.sport.modules.health.model.GetStudentErrorModel;
import com.lorlaro.sport.modules.health.request.GetStudentHealthErrorProjectRequest;
import com.lorlaro.sport.modules.health.response.GetStudentHealthErrorProjectResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStuErrorProjectPresenter extends BasePresenter<GetStuErrorProjectView> {

    /**
     * Assigned in initModel only, and the request method uses it without checking for null.
     */
    GetStudentErrorModel getStudentErrorModel;

    public GetStuErrorProjectPresenter(GetStuErrorProjectView getStuErrorProjectView) {
        super(getStuErrorProjectView);
    }

    @Override
    public void initModel() {
        getStudentErrorModel = new GetStudentErrorModel();
    }

    //获取学生的错题项目内容
    public void getStudentHealthErrorInfo(GetStudentHealthErrorProjectRequest getStudentHealthErrorProjectRequest) {
        getStudentErrorModel.getStudentHealthErrorInfo(getStudentHealthErrorProjectRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getStuErrorProjectCallBack(JsonUtils.deserialize(result,GetStudentHealthErrorProjectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null is the only failure signal here, so the view must check for it before
                // reading any field of the response.
                mView.getStuErrorProjectCallBack(null);
            }
        });

    }
}
