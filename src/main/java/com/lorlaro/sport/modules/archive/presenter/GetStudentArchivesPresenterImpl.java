/*
 * Requests a student's archive list and hands the result to a GetStudentArchivesView.
 * getStudentArchivesList passes the request and a listener to the model. On success the listener
 * parses the JSON reply into a StudentArchiversInfoResponse for the view; on a network failure it
 * calls the view's error callback. The model is created only in initModel, so that must run before
 * any request, or the call throws NullPointerException.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetStudentArchivesView;
import com.lorlaro.sport.modules.archive.model.GetStudentArchivesModelImpl;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoRequest;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStudentArchivesPresenterImpl extends BasePresenter<GetStudentArchivesView> {

    private GetStudentArchivesModelImpl getStudentArchivesModel;

    public GetStudentArchivesPresenterImpl(GetStudentArchivesView mView) {
        super(mView);
    }

    public void getStudentArchivesList(StudentArchiversInfoRequest request) {
        // The listener gets the view through its constructor. Each handler calls super first, so
        // TransactionListener's own success or failure handling runs before the view is told.
        getStudentArchivesModel.getStudentArchives2(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Parsing uses deserializeWithNull rather than deserialize, so the view callback
                // must accept whatever that helper returns for the reply.
                mView.getStudentArchivesCallBack(JsonUtils.deserializeWithNull(response, StudentArchiversInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                mView.getStudentArchivesCallBackError();
            }
        });
    }


    @Override
    public void initModel() {
        getStudentArchivesModel = new GetStudentArchivesModelImpl();
    }

}
