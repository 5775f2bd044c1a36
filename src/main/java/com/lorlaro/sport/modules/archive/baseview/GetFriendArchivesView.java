/*
 * Friend-archive callbacks on NewStudentArchivesResponse whose signatures match
 * GetNewArchivesView, so one implementation serves both interfaces.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;

/**
 * 好友档案数据
 */

public interface GetFriendArchivesView extends IBaseView {

    void getArchivesCallBack(NewStudentArchivesResponse response);

    void getArchivesCallBackError();
}
