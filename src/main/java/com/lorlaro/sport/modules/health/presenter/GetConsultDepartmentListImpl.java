/*
 * Loads a student's online note list through HealthConsultDepartmentModel and reports it to a
 * GetConsultDepartmentView. The request object carries the query parameters, and initModel,
 * declared last, creates the model that getStudentOnlineNoteList uses. Success and failure share
 * getConsultDepartCallBack: it gets a parsed GetConsultDepartmentListResponse on success and null
 * on a network failure.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetConsultDepartmentView;
import com.lorlaro.sport.modules.health.model.HealthConsultDepartmentModel;
import com.lorlaro.sport.modules.health.request.GetConsultDepartmentRequest;
import com.lorlaro.sport.modules.health.response.GetConsultDepartmentListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetConsultDepartmentListImpl extends BasePresenter<GetConsultDepartmentView> {

    public GetConsultDepartmentListImpl(GetConsultDepartmentView view) {
        super(view);
    }

    private HealthConsultDepartmentModel consultDepartmentModel;

    public void getStudentOnlineNoteList(GetConsultDepartmentRequest request){
        consultDepartmentModel.getStudentOnlineNoteList(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getConsultDepartCallBack(JsonUtils.deserialize(result, GetConsultDepartmentListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // A null argument is the only failure signal the view receives, so
                // getConsultDepartCallBack has to check for it before reading the list.
                mView.getConsultDepartCallBack(null);
            }
        });
    }

    @Override
    public void initModel() {
        consultDepartmentModel = new HealthConsultDepartmentModel();
    }
}
