/*
 * Loads student archives and activity attendance through the inherited get helper. The first
 * call's endpoint is chosen by the caller.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetActionJoinDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetNewStudentArchivesRequest;

public class GetNewStudentArchivesModelImpl extends BaseModel {
    /**
     * The URL comes from the caller rather than a URLs constant, so one method serves whichever
     * endpoint is passed.
     */
    public void getNewStudentArchives(GetNewStudentArchivesRequest request, String url, TransactionListener listener) {
        get(url, request, listener);
    }

    public void getActionJoinDetail(GetActionJoinDetailRequest request, TransactionListener listener) {
        get(URLs.getActivityAttendanceInfo, request, listener);
    }
}
