/*
 * Callback pair: success receives a GetStudentTaskResponse, and failure is reported through a
 * method with no arguments.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;

public interface GetStudentTaskView extends IBaseView {
    void getStudentTaskCallBack(GetStudentTaskResponse response);
    void getStudentTaskError();
}
