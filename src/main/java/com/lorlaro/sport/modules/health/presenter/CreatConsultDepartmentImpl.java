/*
 * Creates a student text note through HealthConsultDepartmentModel and reports back to a
 * CreatConsultDepartmentView. initModel is declared after the request method but builds the model
 * that studentCreateTextNote uses, so it has to run first. Both outcomes use the same view method:
 * success passes a parsed CreatConsultDepartmentResponse, and failure passes null.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.CreatConsultDepartmentView;
import com.lorlaro.sport.modules.health.model.HealthConsultDepartmentModel;
import com.lorlaro.sport.modules.health.request.CreatTextNoteRequest;
import com.lorlaro.sport.modules.health.response.CreatConsultDepartmentResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CreatConsultDepartmentImpl extends BasePresenter<CreatConsultDepartmentView> {

    public CreatConsultDepartmentImpl(CreatConsultDepartmentView view) {
        super(view);
    }

    private HealthConsultDepartmentModel consultDepartmentModel;

    public void studentCreateTextNote(CreatTextNoteRequest request){
        consultDepartmentModel.studentCreateTextNote(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.creatConsultDepartmentCallBack(JsonUtils.deserialize(result, CreatConsultDepartmentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Failure is signalled by null rather than by a separate error method, so
                // creatConsultDepartmentCallBack must accept a null argument.
                mView.creatConsultDepartmentCallBack(null);
            }
        });
    }

    @Override
    public void initModel() {
        consultDepartmentModel = new HealthConsultDepartmentModel();
    }
}
