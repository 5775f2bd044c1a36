/*
 * Reads student archives from two URL constants, getStudentArchives and getStudentArchives2, each
 * with its own request type, through the inherited get helper.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetStudentArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.StudentArchiversInfoRequest;

public class GetStudentArchivesModelImpl extends BaseModel {
    public void getStudentArchives(GetStudentArchivesRequest request, TransactionListener listener) {
        get(URLs.getStudentArchives, request, listener);
    }

    /**
     * Takes a StudentArchiversInfoRequest, not the GetStudentArchivesRequest used above.
     */
    public void getStudentArchives2(StudentArchiversInfoRequest request, TransactionListener listener) {
        get(URLs.getStudentArchives2, request, listener);
    }
}
