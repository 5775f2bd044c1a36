/*
 * Callback pair for one request: success receives a GetStudentJkdRecordResponse, and the error
 * method carries no arguments.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentJkdRecordResponse;

public interface GetStudentJkdRecordView extends IBaseView {
    void getStudentJkdRecordCallback(GetStudentJkdRecordResponse response);
    void getStudentJkdRecordError();
}
