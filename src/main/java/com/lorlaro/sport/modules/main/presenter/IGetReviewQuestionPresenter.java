/*
 * Contract for the review presenter: one call fetches review questions and the other fetches the
 * review average, each from its own request object.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.modules.main.vo.request.GetReviewAvgRequest;
import com.lorlaro.sport.modules.main.vo.request.GetReviewQuestionRequest;

public interface IGetReviewQuestionPresenter {

    void getReviewQuestion(GetReviewQuestionRequest reviewQuestionRequest);

    void getReviewAvg(GetReviewAvgRequest request);

}
