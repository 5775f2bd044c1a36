/*
 * Contract for review data: one method for questions and one for averages, each taking its own
 * request type and a listener. GetReviewQuestionModelImpl implements it.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.vo.request.GetReviewAvgRequest;
import com.lorlaro.sport.modules.main.vo.request.GetReviewQuestionRequest;

public interface IGetReviewQuestionModel {

    void getReviewQuestion(GetReviewQuestionRequest paramsGetRequest, TransactionListener transactionListener);

    void getReviewAvg(GetReviewAvgRequest paramsGetRequest, TransactionListener transactionListener);

}
