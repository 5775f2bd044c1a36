/*
 * Score callbacks; getArchivesCallBack here takes a StudentArchivesScoreResponse, unlike the
 * same-named method in GetArchivesView, so implementing both gives overloads.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;

/**
 * 其他档案获取运动项目成绩
 */

public interface GetArchivesScoreView extends IBaseView {

    void getArchivesCallBack(StudentArchivesScoreResponse response);

    void getArchivesCallBackError();
}
