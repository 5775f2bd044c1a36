/*
 * getFriendArchives sends a GetFriendArchivesRequest to the URL constant named
 * getNewStudentArchives, through the inherited get helper with the caller's listener.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetFriendArchivesRequest;

public class GetFriendArchivesModelImpl extends BaseModel {
    public void getFriendArchives(GetFriendArchivesRequest request, TransactionListener listener) {
        get(URLs.getNewStudentArchives, request, listener);
    }
}
