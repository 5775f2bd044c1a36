/*
 * Fetches the Jkd record through GetStudentTaskModel's getStudentJkdLog and passes the parsed
 * GetStudentJkdRecordResponse, or an error signal, to the view.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.GetStudentTaskModel;
import com.lorlaro.sport.modules.personal.view.GetStudentJkdRecordView;
import com.lorlaro.sport.modules.personal.vo.GetJkdRecordRequest;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentJkdRecordResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStudentJkdRecordPresent extends BasePresenter<GetStudentJkdRecordView>{
    GetStudentTaskModel model = new GetStudentTaskModel();
    public GetStudentJkdRecordPresent(GetStudentJkdRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetStudentTaskModel();
    }

    public void getStudentJkdRecord(GetJkdRecordRequest request) {
        // This listener is built without the view; on success and on failure the superclass
        // handler runs before the view callback.
        model.getStudentJkdLog(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getStudentJkdRecordCallback(JsonUtils.deserialize(result, GetStudentJkdRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view receives only a signal here; the NetWorkException goes no further than
                // super.onFailure.
                mView.getStudentJkdRecordError();
            }
        });
    }
}
