/*
 * View callbacks for loading question categories: one passes the response, the other signals
 * failure.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.IBaseView;

public interface GetHealthQuestionCateView extends IBaseView {

    void getHQCateCallBack(HealthQCateResponse response);

    void getHQCateError();
}
