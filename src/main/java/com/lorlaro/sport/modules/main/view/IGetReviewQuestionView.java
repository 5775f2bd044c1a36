/*
 * Callbacks a view implements to receive review questions and the review accuracy figures; no
 * error callback is declared.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetReviewAccuracyResponse;
import com.lorlaro.sport.modules.main.vo.response.GetReviewQuestionResponse;

public interface IGetReviewQuestionView extends IBaseView{

    void getReviewQuestionCallback(GetReviewQuestionResponse response);

    void getReviewAvgCallback(GetReviewAccuracyResponse response);

}
