/*
 * Loads the student's task list through GetStudentTaskModel and passes the parsed
 * GetStudentTaskResponse, or an error signal, to the view.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.GetStudentTaskModel;
import com.lorlaro.sport.modules.personal.view.GetStudentTaskView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetStudnetTaskPresenter extends BasePresenter<GetStudentTaskView> {
    /**
     * The field is public and stays null until initModel runs, so getStudentTask depends on that
     * call first.
     */
    public GetStudentTaskModel model;

    @Override
    public void initModel() {
        model = new GetStudentTaskModel();

    }

    public GetStudnetTaskPresenter(GetStudentTaskView view) {
        super(view);
    }
    public void getStudentTask(){
        // The listener is built without the view; the superclass handlers run before each view
        // callback.
        model.getStudentTask(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getStudentTaskCallBack(JsonUtils.deserialize(result, GetStudentTaskResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentTaskError();
            }
        });
    }
}
