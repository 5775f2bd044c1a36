/*
 * View callbacks for a student's questionnaire content: a GetStudentHeartHealthResponse on
 * success, or an argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;

public interface IGetStudentHeartHealthView extends IBaseView {

    void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response);
    void getHStudentHeartHealthError();
}
