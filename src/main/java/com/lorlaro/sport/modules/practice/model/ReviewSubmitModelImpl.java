/*
 * Submits review results by posting to UPLOADREVIEWRESULT, the same endpoint
 * ScantronModelImpl.reviewSubmit posts to.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;

public class ReviewSubmitModelImpl extends BaseModel {

    /**
     * The reply arrives only through the listener.
     */
    public void reviewSubmit(ReviewRequest reviewRequest,
                                 TransactionListener transactionListener) {
        post(URLs.UPLOADREVIEWRESULT,reviewRequest, transactionListener);

    }
}
