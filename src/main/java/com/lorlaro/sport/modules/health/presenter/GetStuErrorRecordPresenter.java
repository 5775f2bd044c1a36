/*
 * Loads the list of wrong-answer records from the student's own health assessments through
 * GetStudentErrorModel. It hands the parsed GetHealthUploadErrorRecordResponse to a view whose
 * view, request and response types come from the archive module. One view method covers both
 * outcomes, with null marking failure. initModel must create the model before the request.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetErrorRecordView;
import com.lorlaro.sport.modules.archive.vo.GetHealthErrorRecordRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthUploadErrorRecordResponse;
import com.lorlaro.sport.modules.health.model.GetStudentErrorModel;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStuErrorRecordPresenter extends BasePresenter<GetErrorRecordView> {

    /**
     * Set only in initModel, so getStudentHealthErrorList depends on initModel having run.
     */
    GetStudentErrorModel getStudentErrorModel;

    public GetStuErrorRecordPresenter(GetErrorRecordView stuErrorRecordView) {
        super(stuErrorRecordView);
    }

    @Override
    public void initModel() {
        getStudentErrorModel = new GetStudentErrorModel();
    }

    //获取自己健康测评的错题的记录列表
    public void getStudentHealthErrorList(GetHealthErrorRecordRequest getGetHealthErrorRecordRequest) {
        getStudentErrorModel.getStudentHealthErrorList(getGetHealthErrorRecordRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getErrorRecordCallback(JsonUtils.deserialize(result, GetHealthUploadErrorRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // A null argument tells getErrorRecordCallback that the request failed, and no
                // exception detail is passed on.
                mView.getErrorRecordCallback(null);
            }
        });


    }
}
