/*
 * Submits a question answer by posting the request to the uploadQuestionAnswer endpoint; the
 * caller learns of success or failure only through the TransactionListener.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.UploadPaintExpressAnswerRequest;

public class ExpressPaintAnswerModelImpl extends BaseModel {



    /**
     * 上传试题答案
     *
     * @param request
     * @param transactionListener
     */
    public void uploadQuestionAnswer(UploadPaintExpressAnswerRequest request,
                                     TransactionListener transactionListener) {
        // POST here, as opposed to the GET used by the lookup models in this package.
        post(URLs.uploadQuestionAnswer,request, transactionListener);
    }

}
