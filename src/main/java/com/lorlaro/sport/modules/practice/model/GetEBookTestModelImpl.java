/*
 * Loads textbook questions with a GET to GETTEXTBOOKQUESTION, and the result goes to the listener
 * passed in.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.GetEBookTestRequest;

/**
 * describe   教材获取试题
 */

public class GetEBookTestModelImpl extends BaseModel {

    /**
     * Unlike the no-argument models in this package, this one must be built with an IBaseView,
     * which goes to BaseModel.
     */
    public GetEBookTestModelImpl(IBaseView mIBaseView) {
        super(mIBaseView);
    }

    /**
     * The request's fields drive the lookup, and the reply arrives only through the listener.
     */
    public void getEBookTests(GetEBookTestRequest loadPracticesRequest, TransactionListener transactionListener) {
        get(URLs.GETTEXTBOOKQUESTION, loadPracticesRequest, transactionListener);
    }
}
