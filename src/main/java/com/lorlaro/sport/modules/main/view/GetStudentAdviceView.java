/*
 * View callbacks for student advice: a StudentAdviceResponse on success, or an argument-less error
 * signal.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.StudentAdviceResponse;

public interface GetStudentAdviceView extends IBaseView {
    void getStudentAdviceCallback(StudentAdviceResponse response);
    void getStudentAdviceError();
}
