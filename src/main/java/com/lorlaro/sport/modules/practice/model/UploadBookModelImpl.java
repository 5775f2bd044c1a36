/*
 * Records textbook study progress with a GET to uploadTextbookStudyRecord, and the reply goes to
 * the caller's listener.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.UploadBookRequest;

public class UploadBookModelImpl extends BaseModel {
    /**
     * Sends the request as query data and leaves all result handling to the listener.
     */
    public void uploadTextbookStudyRecord(UploadBookRequest checkVoiceRequest, TransactionListener transactionListener) {
        get(URLs.uploadTextbookStudyRecord, checkVoiceRequest, transactionListener);
    }

}
