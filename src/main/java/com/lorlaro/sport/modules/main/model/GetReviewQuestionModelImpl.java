/*
 * Implements IGetReviewQuestionModel: GETREVIEWQUESTION returns review questions and GETREVIEWAVG
 * returns the review average, and both are sent as GET. Each call takes its own request type.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetReviewAvgRequest;
import com.lorlaro.sport.modules.main.vo.request.GetReviewQuestionRequest;

/**
 * 获取复习题目数据
 */

public class GetReviewQuestionModelImpl extends BaseModel implements IGetReviewQuestionModel {
    /**
     * The view is passed to BaseModel's one-argument constructor instead of the no-argument one.
     */
    public GetReviewQuestionModelImpl(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getReviewQuestion(GetReviewQuestionRequest paramsGetRequest, TransactionListener transactionListener) {
        get(URLs.GETREVIEWQUESTION, paramsGetRequest, transactionListener);
    }

    @Override
    public void getReviewAvg(GetReviewAvgRequest paramsGetRequest, TransactionListener transactionListener) {
        get(URLs.GETREVIEWAVG, paramsGetRequest, transactionListener);
    }
}
