/*
 * Fetches the student archive score with a parameterless call to the inherited get helper, passing
 * the caller's listener on.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

public class GetStudentArchivesScoreModelImpl extends BaseModel {
    public void getStudentArchivesScore(TransactionListener listener) {
        get(URLs.getStudentArchivesScore, listener);
    }
}
