/*
 * Success receives a StudentArchiversInfoResponse; the error callback takes nothing, so the view
 * learns only that the request failed.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoResponse;

/**
 * 获取学生档案详情
 */

public interface GetStudentArchivesView extends IBaseView {

    void getStudentArchivesCallBack(StudentArchiversInfoResponse response);

    void getStudentArchivesCallBackError();
}
