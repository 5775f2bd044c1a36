/*
 * Delivers the GetHealthQuestionListResponse for the question list, or an error call carrying no
 * arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListResponse;

public interface HealthQuestionLitView extends IBaseView {

    void getHealthQuestionListCallBack(GetHealthQuestionListResponse response);

    void getHealthQuestionListError();
}
