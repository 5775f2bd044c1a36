/*
 * Delivers a StudentArchivesResponse or an argument-free error, using the same method names as
 * GetArchivesScoreView with a different response type.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesResponse;

public interface GetArchivesView extends IBaseView {

    void getArchivesCallBack(StudentArchivesResponse response);

    void getArchivesCallBackError();
}
