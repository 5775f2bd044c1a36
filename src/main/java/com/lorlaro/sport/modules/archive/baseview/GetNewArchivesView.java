/*
 * Delivers a NewStudentArchivesResponse or a bare error; the signatures match
 * GetFriendArchivesView exactly.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;

/**
 * 新获取运动档案（满分，及格值）
 */

public interface GetNewArchivesView extends IBaseView {

    void getArchivesCallBack(NewStudentArchivesResponse response);

    void getArchivesCallBackError();
}
